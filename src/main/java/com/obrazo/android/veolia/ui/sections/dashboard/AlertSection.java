/*
 * Dashboard section that shows up to two alert rows, one daily and one monthly, plus a button that
 * opens the alerts screen. setData hands each AlertTypeModel to bindAlert, which hides the row
 * when the model is null. Otherwise bindAlert fills the threshold text and, when a history entry
 * exists, that entry's date and measured value. A divider between the two rows is shown only when
 * both models are present. Tapping the section button logs an analytics event and starts the
 * alerts activity for a result.
 */
package com.obrazo.android.veolia.ui.sections.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.analytics.AnalyticsHelper;
import app.ui.section.BaseSectionView;
import app.support.IntentFactory;
import app.util.ActionTracker;

import com.obrazo.android.veolia.io.model.AlertModel;
import com.obrazo.android.veolia.io.model.AlertParentModel;
import com.obrazo.android.veolia.io.model.AlertTypeModel;
import com.obrazo.android.veolia.ui.views.AlertView;
import com.obrazo.veolia.med.R;

public class AlertSection extends BaseSectionView implements View.OnClickListener {

    // region Attr

    public AlertView dailyAlertView;
    public AlertView monthlyAlertView;
    public View dividerView;

    // endregion

    // region LifeCycle

    public AlertSection(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Registering this section as the listener routes taps on the section button to onClick
        // below.
        this.setButtonAction(this.getStringRes(R.string.button_alert_section_dashboard_activity), this);

        this.setTitleValue(this.getStringRes(R.string.title_alert_section_dashboard_activity));

        // These lookups expect the children of R.layout.section_alert, returned by getSectionView,
        // to be in the hierarchy once super(...) returns; otherwise findViewById gives null and
        // bindAlert cannot set their texts.
        dailyAlertView = findViewById(R.id.daily_alert);
        monthlyAlertView = findViewById(R.id.monthly_alert);

        dividerView = findViewById(R.id.divider_row);
    }

    // endregion

    // region Override: BaseSectionView

    @Override
    public void onClick(View view) {

        // The cast requires the section to be inflated with an Activity context, and
        // startActivityForResult below relies on the same cast.
        AnalyticsHelper.getInstance((Activity) getContext()).firebaseAnalytics.logEvent("tap_mes_alertes", null);

        // 4321 is the request code the hosting Activity gets back in onActivityResult.
        final Intent intent = IntentFactory
                .getInstance()
                .createAlertsIntent(getContext());
        ((Activity)getContext()).startActivityForResult(intent, 4321);
    }

    /**
     * @inheritDoc
     */
    @Override
    public View getSectionView() {
        return FrameLayout.inflate(this.getContext(), R.layout.section_alert, null);
    }

    // endregion

    // region Methods

    public void setData(final AlertParentModel parentModel) {

        // parentModel itself must be non-null, while either alert field may be null, which hides
        // that row.
        this.setDailyAlert(parentModel.dailyAlert);
        this.setMonthlyAlert(parentModel.monthlyAlert);

        // For example, a daily alert with a null monthly alert gives GONE, so no divider is left
        // under a single row.
        this.dividerView.setVisibility(parentModel.dailyAlert != null && parentModel.monthlyAlert != null? VISIBLE : GONE);
    }

    /**
     * Fills one AlertView from the model, or hides the whole view when the model is null; a
     * non-null model must carry a non-null alert.
     */
    public final void bindAlert(AlertView alertView, final AlertTypeModel alertTypeModel) {

        if (alertTypeModel != null) {
            // seuil goes through Float.parseFloat, so a non-numeric value throws
            // NumberFormatException; the text reads as caption, formatted number, then the full
            // unit.
            final String alertLimit = String.format("%s : %s %s",
                    getStringRes(R.string.cap_alert_section_dashboard_activity),
                    ActionTracker.getInstance().formatNumber(
                            Float.parseFloat(alertTypeModel.alert.seuil)
                    ),
                    alertTypeModel.alert.unit);

            // Only the first element of alertHisto is shown; a null or empty list leaves
            // alertModel null, which hides the date and history views.
            final AlertModel alertModel = alertTypeModel.alertHisto != null && alertTypeModel.alertHisto.size() > 0 ?
                    alertTypeModel.alertHisto.get(0) :
                    null;

            final String unit = alertTypeModel.alert.unit;

            alertView.limit.setText(alertLimit);

            if (alertModel != null) {
                alertView.date.setText(alertModel.date);

                // Only the text before the first '/' of unit is kept, so "a/b" gives "a"; unit
                // must contain '/', since indexOf otherwise returns -1 and substring(0, -1)
                // throws.
                String measured = String.format("%s %s", ActionTracker.getInstance().formatNumber(
                        Float.parseFloat(alertModel.measured)
                ), unit.substring(0, unit.indexOf("/")));

                alertView.limitHisto.setText(measured);

                alertView.limitHisto.setVisibility(View.VISIBLE);
                alertView.date.setVisibility(View.VISIBLE);

            } else {

                alertView.limitHisto.setVisibility(View.GONE);
                alertView.date.setVisibility(View.GONE);
            }

            // The row is made visible only after all of its texts are set.
            alertView.setVisibility(View.VISIBLE);
        } else {
            alertView.setVisibility(View.GONE);
        }
    }

    public void setDailyAlert(final AlertTypeModel dailyAlertModel) {

        this.bindAlert(dailyAlertView, dailyAlertModel);
    }

    public void setMonthlyAlert(final AlertTypeModel monthlyAlert) {

        this.bindAlert(monthlyAlertView, monthlyAlert);
    }

    // endregion

}
