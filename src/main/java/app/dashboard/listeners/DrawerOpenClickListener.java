package app.dashboard.listeners;

import android.view.View;

import com.obrazo.android.veolia.screens.dashboard.view.DashboardActivity;

/**
 * Closes the dashboard's start-side drawer (8388611, Gravity.START) with animation.
 */
public final class DrawerOpenClickListener implements View.OnClickListener {

    public final DashboardActivity activity;

    public DrawerOpenClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) { activity.drawerLayout.closeDrawer(8388611, true); }
}
