/*
 * On click, logs a menu tap, reports a "menu" screen to Firebase Analytics and opens the
 * dashboard's navigation drawer.
 */
package app.dashboard.listeners;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.analytics.AnalyticsHelper;

import com.obrazo.android.veolia.screens.dashboard.view.DashboardActivity;

import java.util.Objects;

public final class MenuClickListener implements View.OnClickListener {

    public final DashboardActivity activity;

    public MenuClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        AnalyticsHelper.getInstance(activity).firebaseAnalytics.logEvent("tap_menu", null);
        AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance(activity);
        // setCurrentScreen is given the helper's own stored activity rather than this listener's
        // activity.
        analyticsHelper.firebaseAnalytics.setCurrentScreen(analyticsHelper.activity, "menu", null);
        DrawerLayout drawerLayout = activity.drawerLayout;
        // Gravity.START opens the drawer on the layout-direction start side, and true animates the
        // opening.
        drawerLayout.openDrawer(Gravity.START, true);
    }
}
