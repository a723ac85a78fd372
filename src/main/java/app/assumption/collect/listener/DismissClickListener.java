/*
 * Closes the dialog given to the constructor whenever the view it is attached to is clicked; the
 * clicked view argument itself is ignored.
 */
package app.assumption.collect.listener;

import android.view.View;

import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;

/**
 * Closes the dialog
 */
public final class DismissClickListener implements View.OnClickListener {

    public final DialogBuilder dialog;

    public DismissClickListener(DialogBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
