/*
 * Serves as the decline button and close icon of the biometric offer: it closes the dialog stored
 * on IdentifyActivity, if any, then goes to the dashboard through the presenter.
 */
package app.identify.impl;

import android.app.Dialog;
import android.view.View;

import com.obrazo.android.veolia.screens.identify.view.IdentifyActivity;

public final class IdentifyContinueClickListener implements View.OnClickListener {

    public final IdentifyPresenterImpl presenter;

    public IdentifyContinueClickListener(IdentifyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        // The offer closes first, as its "yes" button closes it.
        Dialog dialog = ((IdentifyActivity) presenter.view).dialog;
        // A null dialog is skipped, so navigation still happens.
        if (dialog != null) {
            dialog.dismiss();
        }
        presenter.navigateHome();
    }
}
