/*
 * Ends the collect screen on click: onClick calls finish on the activity given to the constructor,
 * so each listener acts on that one activity only.
 */
package app.assumption.collect.listener;

import android.view.View;

import com.obrazo.android.veolia.screens.assumption.collect.view.CollectConsumptionActivity;

/**
 * Closes the collect screen
 */
public final class CancelClickListener implements View.OnClickListener {

    public final CollectConsumptionActivity activity;

    public CancelClickListener(CollectConsumptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
