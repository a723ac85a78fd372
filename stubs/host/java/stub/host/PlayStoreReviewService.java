// Stand-in for the phone's Play Store in-app review service, for the Robolectric host only (the
// start and the tests install it; the app never does): a Binder registered through Robolectric's
// ShadowApplication for the bind play-core 1.9.0's ReviewManager makes. It answers the review-info
// request over play-core's service protocol (as its classes read it) with a review flow whose
// PendingIntent is a broadcast to the Play Store, which nothing here receives: the flow shows nothing.
package stub.host;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.robolectric.Shadows;

public final class PlayStoreReviewService extends Binder {
    private static final String PLAY_STORE = "com.android.vending";
    private static final String SERVICE = "com.google.android.play.core.inappreview.protocol.IInAppReviewService";
    private static final String CALLBACK = "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback";
    /** requestInAppReview(packageName, Bundle, callback) and the callback's onGetLaunchReviewFlowInfo(Bundle). */
    private static final int REQUEST_REVIEW = 2;
    private static final int ON_REVIEW_FLOW_INFO = 2;

    private final Context context;

    private PlayStoreReviewService(Context context) {
        this.context = context;
    }

    /** The phone's Play Store answers play-core's bind to its review service. */
    public static void install(Context context) {
        Intent bind = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage(PLAY_STORE);
        Shadows.shadowOf((Application) context.getApplicationContext()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(PLAY_STORE, "com.google.android.finsky.inappreview.InAppReviewService"),
                new PlayStoreReviewService(context.getApplicationContext()));
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != REQUEST_REVIEW) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(SERVICE);
        data.readString(); // the asking app's package
        if (data.readInt() != 0) {
            Bundle.CREATOR.createFromParcel(data); // play-core's version, taken as it comes
        }
        IBinder callback = data.readStrongBinder();
        Intent card = new Intent("stub.host.REVIEW_CARD").setPackage(PLAY_STORE);
        Bundle info = new Bundle();
        info.putParcelable("confirmation_intent",
                PendingIntent.getBroadcast(context, 0, card, PendingIntent.FLAG_IMMUTABLE));
        Parcel answer = Parcel.obtain();
        try {
            answer.writeInterfaceToken(CALLBACK);
            answer.writeInt(1);
            info.writeToParcel(answer, 0);
            callback.transact(ON_REVIEW_FLOW_INFO, answer, null, IBinder.FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
        return true;
    }
}
