/*
 * Loads the current contract's alerts from the API and lays them out on the alerts screen.
 * loadAlerts shows a progress indicator and requests alerts for the cached contract's subscription
 * number. In the success callback it picks a layout from the contract's statementIndicator flag.
 * With the flag set, the daily and monthly sections each show either their empty state or a
 * details card wired to a click listener; without it, both sections are hidden. The view passed in
 * must be an AlertsActivity, because the callback casts to it.
 */
package app.alerts.presenter;

import android.view.View;

import app.alert.AlertContract;
import app.alert.AlertsView;
import app.alerts.click.AlertDailyClickListener;
import app.alerts.click.AlertMonthlyClickListener;
import app.cache.ContractCache;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.ui2.ContractActivity;

import com.obrazo.android.veolia.io.model.AlertParentModel;
import com.obrazo.android.veolia.io.response.AlertResponse;
import com.obrazo.android.veolia.screens.alerts.view.AlertsActivity;
import com.obrazo.veolia.med.R;

import retrofit2.Response;

public class AlertsPresenter implements AlertContract {

    public ContractActivity activity;
    public AlertsView view;

    public AlertsPresenter(ContractActivity activity, AlertsView view) {
        this.activity = activity;
        this.view = view;
    }

    public void loadAlerts() {
        // The progress indicator covers the contracts component's container until one of the two
        // callbacks hides it.
        activity.toggleProgress(activity.contractsComponent.getContainer(), true);
        activity.executeTask(ApiClient.service.getAlerts(ContractCache.getInstance().getContract().subscriptionNumber), new ApiCallback<AlertResponse>() {

            @Override
            public void onSuccess(Response<AlertResponse> response) {
                // The first visibility argument is VISIBLE only when the alert is absent, and the
                // second only when it is present. For example, no daily alert gives (VISIBLE,
                // GONE).
                AlertParentModel result = response.body().result;

                //Daily alert
                boolean hasDailyAlert = result.dailyAlert != null;
                //monthly alert
                boolean hasMonthlyAlert = result.monthlyAlert != null;

                // statementIndicator is read from the cache when the response arrives, not when
                // the request was sent.
                if (ContractCache.getInstance().getContract().statementIndicator) {
                    ((AlertsActivity) view).explanation.setText(((AlertsActivity) view).getString(R.string.explanation_alerts_activity));

                    ((AlertsActivity) view).setDailyVisibility(hasDailyAlert ? View.GONE : View.VISIBLE, hasDailyAlert ? View.VISIBLE : View.GONE);
                    ((AlertsActivity) view).setMonthlyVisibility(hasMonthlyAlert ? View.GONE : View.VISIBLE, hasMonthlyAlert ? View.VISIBLE : View.GONE);

                    // Sets the same visibility again, fills the details card with the alert and
                    // attaches a listener that opens the alert's history.
                    if (hasDailyAlert) {
                        AlertsActivity alertsActivity = (AlertsActivity) view;
                        alertsActivity.setDailyVisibility(View.GONE, View.VISIBLE);
                        alertsActivity.dailyDetails.setDailyAlert(result.dailyAlert);
                        alertsActivity.dailyDetails.setOnClickListener(new AlertDailyClickListener(alertsActivity, result.dailyAlert));
                    }

                    if (hasMonthlyAlert) {
                        AlertsActivity alertsActivity = (AlertsActivity) view;
                        alertsActivity.setMonthlyVisibility(View.GONE, View.VISIBLE);
                        alertsActivity.monthlyDetails.setMonthlyAlert(result.monthlyAlert);
                        alertsActivity.monthlyDetails.setOnClickListener(new AlertMonthlyClickListener(alertsActivity, result.monthlyAlert));
                    }
                } else {
                    ((AlertsActivity) view).explanation.setText(((AlertsActivity) view).getString(R.string.no_alert_explanation_alerts_activity));

                    ((AlertsActivity) view).setDailyVisibility(View.GONE, View.GONE);
                    ((AlertsActivity) view).setMonthlyVisibility(View.GONE, View.GONE);
                }

                // Progress is hidden only after the views are updated; onError hides it without
                // touching the views, so the screen keeps its previous content.
                activity.toggleProgress(activity.contractsComponent.getContainer(), false);
            }

            @Override
            public void onError(Response<AlertResponse> response) {
                activity.toggleProgress(activity.contractsComponent.getContainer(), false);
            }
        });
    }
}
