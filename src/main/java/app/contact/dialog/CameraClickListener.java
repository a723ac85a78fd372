/*
 * Dialog option listener that holds the contact screen and its dialog, forwarding a tap to the
 * screen's presenter and then closing the dialog.
 */
package app.contact.dialog;

import android.view.View;

import com.obrazo.android.veolia.screens.contact.view.ContactActivity;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;

/**
 * Click handler for the dialog's second option: starts the photo capture through the contact
 * presenter, then dismisses the dialog.
 */
public final class CameraClickListener implements View.OnClickListener {
    public final ContactActivity activity;
    public final DialogBuilder dialogBuilder;

    @Override
    public final void onClick(View view) {
        // The presenter is notified before cancel(), so it reacts while the dialog is still
        // showing.
        activity.presenter.capturePhoto();
        dialogBuilder.cancel();
    }

    /**
     * Both references are kept for the listener's lifetime, so the activity and the dialog stay
     * reachable while the listener is attached.
     */
    public CameraClickListener(ContactActivity activity, DialogBuilder dialogBuilder) {
        this.activity = activity;
        this.dialogBuilder = dialogBuilder;
    }
}
