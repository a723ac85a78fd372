/*
 * The start: runs the app in Robolectric (its host) as a phone would. Not a test: it asserts
 * nothing. It resolves the manifest's MAIN/LAUNCHER activity through the package manager, launches
 * it against the stub server (stubs/server, on a free port or -Dstub.port) with the host stand-ins
 * installed, lets the main looper run through the splash timer, follows the activities it starts, then
 * prints the activity it reached and the texts on its screen and saves a PNG of that screen as
 * target/start.png. Run it with: mvn -q -B test -Dtest=AppStart
 */
package stub.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.UrlConfig;

import com.google.firebase.provider.FirebaseInitProvider;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** The host's settings: the app's server, and the pages and documents it opens there, on the stub. */
    public static void pointAppAt(StubServer server) {
        UrlConfig config = UrlConfig.getInstance();
        config.baseUrl = server.baseUrl();
        config.legalNoticeUrl = server.baseUrl() + "/medias/pdf/mentions-legales.pdf";
        config.privacyPolicyUrl = server.baseUrl() + "/medias/pdf/RGPD.pdf";
        config.simulatorBaseUrl = server.baseUrl() + "/simulateur/";
    }

    @Test
    public void start() throws Exception {
        AndroidKeyStoreStandIn.install();
        BiometricSensor.install(RuntimeEnvironment.getApplication());
        PlayStoreReviewService.install(RuntimeEnvironment.getApplication());
        StubServer server = StubServer.start(Integer.getInteger("stub.port", 0));
        pointAppAt(server);
        System.out.println("Stub server: " + server.baseUrl());
        // The phone's VM (Retrofit then answers on the main thread) and its start of the manifest's
        // providers (FirebaseApp), which Robolectric does not do.
        System.setProperty("java.vm.name", "Dalvik");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.obrazo.veolia.med.firebaseinitprovider");
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        ResolveInfo launcher = application.getPackageManager().resolveActivity(intent, 0);
        System.out.println("Launcher: " + launcher.activityInfo.name);

        Activity activity = null;
        // Follow the activities each screen starts (the splash opens the next one on its timer).
        for (int step = 0; intent != null && step < 5; step++) {
            Class<? extends Activity> type;
            try {
                type = Class.forName(intent.getComponent() != null
                        ? intent.getComponent().getClassName() : launcher.activityInfo.name)
                        .asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("Stopped: " + e.getMessage() + " is not in the build yet");
                break;
            }
            activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            intent = shadowOf(activity).getNextStartedActivity();
        }
        if (activity == null) {
            return;
        }
        System.out.println("Reached: " + activity.getClass().getName());
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1),
                Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: target/start.png");
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
