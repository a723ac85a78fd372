/*
 * Opens the confirmation dialog for deleting an alert on the history screen. It builds a
 * DialogBuilder with a title, a message and two labelled buttons. The first button goes to
 * ConfirmDeleteListener, which runs the deletion, and the second to CancelDialogListener, which
 * only dismisses the dialog; the dialog is then shown. A new dialog is built on every tap.
 */
package app.alert.history.dialog;

import android.view.View;

import com.obrazo.android.veolia.screens.alerts.history.view.AlertHistoryActivity;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.veolia.med.R;

public final class DeleteButtonListener implements View.OnClickListener {

    public final AlertHistoryActivity activity;

    /** constructor **/
    public DeleteButtonListener(AlertHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // open alert dialog
        DialogBuilder dialog = new DialogBuilder(activity);

        // set title
        dialog.setTitleText(activity.getString(R.string.title_delete_dialog_alert_history_activity));

        // set message
        dialog.setMessageText(activity.getString(R.string.message_delete_dialog_alert_history_activity));

        // set delete button
        String label = activity.getString(R.string.delete_button_dialog_alert_history_activity);
        dialog.button.setLabelValue(label);
        dialog.roundButtonCorners(activity);

        // set second button label
        String secondLabel = activity.getString(R.string.cancel_button_dialog_alert_history_activity);
        dialog.setSecondButtonLabel(secondLabel);

        // set delete button listener
        dialog.button.setOnClickListener(new ConfirmDeleteListener(activity, dialog));

        // set cancel button listener
        dialog.button2.setOnClickListener(new CancelDialogListener(dialog));

        // show alert dialog
        dialog.show();
    }
}
