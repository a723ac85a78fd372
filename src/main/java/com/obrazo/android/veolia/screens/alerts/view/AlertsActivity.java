package com.obrazo.android.veolia.screens.alerts.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.analytics.AnalyticsHelper;
import app.ui2.ContractActivity;
import app.alert.AlertContract;
import app.alert.AlertsView;
import app.alerts.presenter.AlertsPresenter;
import app.support.IntentFactory;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrazo.android.veolia.ui.sections.dashboard.AlertSection;
import com.obrazo.android.veolia.ui.views.BannerView;
import com.obrazo.veolia.med.R;

/**
 * This class displays the user's alerts, daily and/or monthly.
 */
public class AlertsActivity extends ContractActivity implements AlertsView {

    /**
     * Declared as the interface but cast to AlertsPresenter wherever alerts are loaded. It is null
     * until onCreate assigns it.
     */
    public AlertContract presenter;

    @BindView(R.id.alert_explanation)
    public AppCompatTextView explanation;

    @BindView(R.id.daily_banner)
    public BannerView dailyBanner;

    @BindView(R.id.daily_details_section)
    public AlertSection dailyDetails;

    @BindView(R.id.monthly_banner)
    public BannerView monthlyBanner;

    @BindView(R.id.monthly_details_section)
    public AlertSection monthlyDetails;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * Display Header and wrapper the content must follow
         */
        contractsComponent.headerTitle.setText(R.string.title_alerts_activity);
        contractsComponent.setContainerVisible(true);
        // The content layout must be added before ButterKnife binds, because the binding looks up
        // the required views in the decor view.
        contractsComponent.addContent(R.layout.activity_sections_alerts);

        /**
         * Injections
         */
        ButterKnife.bind(this, getWindow().getDecorView());

        /**
         * Init presenter
         */
        presenter = new AlertsPresenter(this, this);

        /**
         * Analytics
         */
        AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance(this);
        analyticsHelper.firebaseAnalytics.setCurrentScreen(analyticsHelper.activity, "mes_alertes", null);

        dailyDetails.setButtonVisible(false);
        dailyDetails.setTitleValue(getString(R.string.daily_details_title_alerts_activity));

        monthlyDetails.setButtonVisible(false);
        monthlyDetails.setTitleValue(getString(R.string.monthly_details_title_alerts_activity));


        // MULTIPLY scales each pixel by the accent colour, so light areas take the accent and dark
        // areas stay dark. Only the daily banner image is tinted.
        dailyBanner.imageBanner.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent),
                PorterDuff.Mode.MULTIPLY);


        ((AlertsPresenter) presenter).loadAlerts();
    }

    /**
     * Display or hide the daily alert respecting the parameters
     *
     * @param bannerVisibility  banner visibility
     * @param detailsVisibility details visibility
     */
    public void setDailyVisibility(int bannerVisibility, int detailsVisibility) {
        // Both arguments are View visibility constants, so the banner and its details section can
        // be shown or hidden independently.
        dailyBanner.setVisibility(bannerVisibility);
        dailyDetails.setVisibility(detailsVisibility);
    }

    /**
     * Display or hide the monthly alert respecting the parameters
     *
     * @param bannerVisibility  banner visibility
     * @param detailsVisibility details visibility
     */
    public void setMonthlyVisibility(int bannerVisibility, int detailsVisibility) {
        monthlyBanner.setVisibility(bannerVisibility);
        monthlyDetails.setVisibility(detailsVisibility);
    }


    /**
     * Reload alerts when returning from the alert creation screen
     *
     * @param requestCode request code of the alert creation screen
     * @param resultCode  RESULT_OK when reloading is needed
     * @param data        returned data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4321 is the request code both banners use. Only RESULT_OK reloads, and it is passed on
        // through setResult so the screen that opened this one also sees the change.
        if (requestCode == 4321 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            loadContracts();
        }
    }

    /**
     * Despite its name, this reloads the alerts, not contracts.
     */
    @Override
    public void loadContracts() {
        ((AlertsPresenter) presenter).loadAlerts();
    }

    /**
     * Banner for daily alert is clicked
     */
    @OnClick(R.id.daily_banner)
    public void onDailyBannerClicked() {
        AnalyticsHelper.getInstance(this).firebaseAnalytics.logEvent("tap_alerte_journaliere", null);
        // Only the last argument differs from the monthly banner; it tells the creation screen
        // which alert to create.
        startActivityForResult(
                IntentFactory
                        .getInstance()
                        .createCreateAlertIntent(this, false, "daily_alert"),
                4321);
    }

    /**
     * Banner for monthly alert is clicked
     */
    @OnClick(R.id.monthly_banner)
    public void onMonthlyBannerClicked() {
        AnalyticsHelper.getInstance(this).firebaseAnalytics.logEvent("tap_alerte_mensuelle", null);
        startActivityForResult(IntentFactory
                        .getInstance()
                        .createCreateAlertIntent(this, false, "monthly_alert"),
                4321);
    }
}
