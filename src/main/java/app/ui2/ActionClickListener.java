/*
 * Handles a click on a title screen's main button: the activity is recorded with ActionTracker,
 * then its onButtonClick() runs.
 */
package app.ui2;

import android.view.View;

import app.util.ActionTracker;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    public final BaseTitleActivity activity;

    public ActionClickListener(BaseTitleActivity baseTitleActivity) {
        this.activity = baseTitleActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseTitleActivity baseTitleActivity = this.activity;
        // A null activity throws here, before anything is tracked.
        Objects.requireNonNull(baseTitleActivity);
        ActionTracker tracker = ActionTracker.getInstance();
        tracker.track(baseTitleActivity);
        this.activity.onButtonClick();
    }
}
