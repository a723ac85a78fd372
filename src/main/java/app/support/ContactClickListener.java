/*
 * Click handler that opens the contact screen from the given activity and then dismisses the
 * dialog; ReviewRequestListener sets it on the review dialog's second button.
 */
package app.support;

import android.app.Activity;
import android.view.View;

import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;

public final class ContactClickListener implements View.OnClickListener {
    public final Activity activity;
    public final DialogBuilder dialog;

    public ContactClickListener(Activity activity, DialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(IntentFactory.getInstance().createContactIntent(activity));
        dialog.dismiss();
    }
}
