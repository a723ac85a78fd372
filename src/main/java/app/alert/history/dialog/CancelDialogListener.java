/*
 * Click listener that only dismisses the DialogBuilder it was given; DeleteButtonListener attaches
 * it to the delete dialog's cancel button.
 */
package app.alert.history.dialog;

import android.view.View;

import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;

public final class CancelDialogListener implements View.OnClickListener {

    public final DialogBuilder dialog;

    /**
     * constructor
     * @param dialog DialogBuilder
     */
    public CancelDialogListener(DialogBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
