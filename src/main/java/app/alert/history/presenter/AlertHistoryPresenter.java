/*
 * Holds the history screen's activity, its view, and the alert type read once from the
 * "alert_type_intent" extra at construction. The dialog listeners and the callbacks reach the
 * activity and the view through these public fields.
 */
package app.alert.history.presenter;

import app.alert.history.AlertHistoryContract;
import app.alert.history.AlertHistoryView;
import app.ui2.BaseActivity;

public class AlertHistoryPresenter implements AlertHistoryContract {

    public BaseActivity activity;
    public AlertHistoryView view;
    public String alertType;

    /**
     * constructor
     * @param activity activity
     * @param view AlertHistoryView
     */
    public AlertHistoryPresenter(BaseActivity activity, AlertHistoryView view) {
        this.activity = activity;
        this.view = view;
        this.alertType = activity.getIntent().getStringExtra("alert_type_intent");
    }
}
