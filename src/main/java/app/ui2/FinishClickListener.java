/*
 * Handles a click by finishing its BaseTitleActivity; BaseTitleActivity.onCreate attaches it to
 * the back arrow.
 */
package app.ui2;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
    public final BaseTitleActivity activity;

    public FinishClickListener(BaseTitleActivity baseTitleActivity) {
        this.activity = baseTitleActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
