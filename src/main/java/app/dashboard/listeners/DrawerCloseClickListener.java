/*
 * Click listener holding the dashboard activity; any tap on the attached view closes its drawer on
 * the start edge, which is the left in left-to-right layouts.
 */
package app.dashboard.listeners;

import android.view.Gravity;
import android.view.View;

import com.obrazo.android.veolia.screens.dashboard.view.DashboardActivity;

/**
 * Closes the dashboard's start-side drawer with animation.
 */
public final class DrawerCloseClickListener implements View.OnClickListener {

    public final DashboardActivity activity;

    public DrawerCloseClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) { activity.drawerLayout.closeDrawer(Gravity.START, true); }
}
