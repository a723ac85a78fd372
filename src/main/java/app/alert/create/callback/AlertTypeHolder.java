package app.alert.create.callback;

import app.alert.create.AlertCreateView;
import app.alert.create.AlertTypeContract;
import app.ui2.BaseActivity;

import com.obrazo.veolia.med.R;

public class AlertTypeHolder implements AlertTypeContract {

    public BaseActivity activity;
    public AlertCreateView view;
    public String alertType;

    public AlertTypeHolder(BaseActivity activity, AlertCreateView view) {
        this.activity = activity;
        this.view = view;
        // The alert_type_intent extra must be present, because getUnitLabel() calls equals on it.
        alertType = this.activity.getIntent().getStringExtra("alert_type_intent");
    }

    /**
     * get unit label according to the alert type
     * @return String
     */
    public String getUnitLabel() {
        // Only "daily_alert" selects the daily unit; any other type falls back to monthly.
        int resId = alertType.equals("daily_alert") ?
                R.string.daily_unit_create_alert_activity : R.string.monthly_unit_create_alert_activity;
        return activity.getString(resId);
    }
}
