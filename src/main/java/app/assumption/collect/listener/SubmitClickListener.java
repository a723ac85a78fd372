/*
 * Routes a click to toggleAutoCollect on the activity's presenter. The presenter is read from the
 * activity at click time, not when the listener is built, and it must be a CollectPresenterImpl or
 * the cast throws.
 */
package app.assumption.collect.listener;

import android.view.View;

import app.collect.request.CollectPresenterImpl;

import com.obrazo.android.veolia.screens.assumption.collect.view.CollectConsumptionActivity;

/**
 * Forwards the click to the screen's presenter
 */
public final class SubmitClickListener implements View.OnClickListener {

    public final CollectConsumptionActivity activity;

    public SubmitClickListener(CollectConsumptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ((CollectPresenterImpl) activity.presenter).toggleAutoCollect();
    }
}
