/*
 * On click, shows a dialog on the update password screen with a title and a message taken from
 * string resources. It sets no button listener and keeps no reference to the dialog after showing
 * it.
 */
package app.password.dialog;

import android.view.View;

import com.obrazo.android.veolia.screens.updatepassword.view.UpdatePasswordActivity;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.veolia.med.R;

import java.util.Objects;

public final class ShowUpdatePasswordDialogListener implements View.OnClickListener {
    public final UpdatePasswordActivity activity;

    @Override
    public final void onClick(View view) {
        UpdatePasswordActivity updatePasswordActivity = this.activity;
        // Throws a NullPointerException before any dialog is built if the listener was created
        // without an activity.
        Objects.requireNonNull(updatePasswordActivity);
        DialogBuilder dialogBuilder = new DialogBuilder(updatePasswordActivity);
        dialogBuilder.setTitleText(updatePasswordActivity.getString(R.string.title_dialog_update_password_activity));
        dialogBuilder.setMessageText(updatePasswordActivity.getString(R.string.message_dialog_update_password_activity));
        dialogBuilder.show();
    }

    public ShowUpdatePasswordDialogListener(UpdatePasswordActivity activity) {
        this.activity = activity;
    }
}
