/*
 * Opens a web view screen when the bound view is clicked. The title and link are captured at
 * construction and passed unchanged to IntentFactory.
 */
package app.dashboard.listeners;

import android.view.View;

import app.support.IntentFactory;

import com.obrazo.android.veolia.screens.dashboard.view.DashboardActivity;

public final class DashboardOpenClickListener implements View.OnClickListener {

    public final DashboardActivity activity;
    public final String title;
    public final String link;

    public DashboardOpenClickListener(DashboardActivity activity, String title, String link) {
        this.activity = activity;
        this.title = title;
        this.link = link;
    }

    @Override
    public final void onClick(View view) { activity.startActivity(IntentFactory.getInstance().createWebviewIntent(activity, title, link)); }
}
