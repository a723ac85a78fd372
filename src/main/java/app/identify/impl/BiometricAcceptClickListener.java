/*
 * Listener wired to an identify presenter; a tap closes the identify screen's dialog and starts
 * biometric login through that same presenter.
 */
package app.identify.impl;

import android.app.Dialog;
import android.view.View;

import com.obrazo.android.veolia.screens.identify.view.IdentifyActivity;

/**
 * "Yes" action of the biometric offer: dismisses the stored dialog if there is one, then starts a
 * biometric login.
 */
public class BiometricAcceptClickListener implements View.OnClickListener {

    public final IdentifyPresenterImpl presenter;

    public BiometricAcceptClickListener(IdentifyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // The cast assumes the presenter's view is an IdentifyActivity; any other view type throws
        // ClassCastException here.
        Dialog dialog = ((IdentifyActivity) presenter.view).dialog;
        // The dialog can be null; biometric authentication starts either way.
        if (dialog != null){
            dialog.dismiss();
        }
        presenter.authenticateBiometric(true);
    }
}
