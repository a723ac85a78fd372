/*
 * Click handler for the monthly alert card: on tap it logs an analytics event and opens the alert
 * history screen for the tapped alert, passing the alert's id, seuil and unit with a
 * "monthly_alert" tag and asking for a result under request code 4321.
 */
package app.alerts.click;

import android.view.View;

import app.analytics.AnalyticsHelper;
import app.support.IntentFactory;

import com.obrazo.android.veolia.io.model.AlertTypeModel;
import com.obrazo.android.veolia.screens.alerts.view.AlertsActivity;

import java.util.Objects;

public final class AlertMonthlyClickListener implements View.OnClickListener {
    public final AlertsActivity activity;
    public final AlertTypeModel alertType;

    @Override
    public final void onClick(View view) {
        // Throws a NullPointerException if the listener was built without an activity; alertType
        // is not checked and is read below.
        Objects.requireNonNull(activity);
        AnalyticsHelper.getInstance(activity).firebaseAnalytics.logEvent("tap_alerte_mensuelle", null);
        // Request code 4321 is the same as in the daily listener; only the "monthly_alert" tag
        // tells the two intents apart.
        activity.startActivityForResult(IntentFactory.getInstance().createAlertHistoryIntent(activity, alertType.alert.id, alertType.alert.seuil, alertType.alert.unit, "monthly_alert"), 4321);
    }

    public AlertMonthlyClickListener(AlertsActivity activity, AlertTypeModel alertType) {
        this.activity = activity;
        this.alertType = alertType;
    }
}
