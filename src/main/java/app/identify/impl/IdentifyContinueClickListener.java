package app.identify.impl;

import android.view.View;

/**
 * Goes to the dashboard; it serves both the biometric dialog's decline button and its close icon.
 */
public final class IdentifyContinueClickListener implements View.OnClickListener {

    public final IdentifyPresenterImpl view;

    public IdentifyContinueClickListener(IdentifyPresenterImpl view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        this.view.navigateHome();
    }
}
