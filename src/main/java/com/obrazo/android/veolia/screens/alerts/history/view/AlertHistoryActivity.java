/*
 * Shows one alert's threshold and the history loaded for it. The alert id, threshold and unit
 * arrive as the intent extras id_intent, seuil_intent and unit_intent. onCreate binds the views,
 * builds an AlertHistoryPresenter, sets up the list, subtitle, trash icon and threshold text, then
 * turns on progress and requests the history with a HistoryLoadCallback. The create button opens
 * the create-alert form for a result. On success, this screen passes RESULT_OK to its own caller
 * and closes.
 */
package com.obrazo.android.veolia.screens.alerts.history.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.alert.history.AlertHistoryContract;
import app.alert.history.AlertHistoryView;
import app.alert.history.dialog.DeleteButtonListener;
import app.alert.history.presenter.AlertHistoryPresenter;
import app.alert.history.presenter.HistoryLoadCallback;
import app.analytics.AnalyticsHelper;
import app.network.ApiClient;
import app.support.IntentFactory;
import app.ui2.BaseActivity;
import app.ui2.BaseTitleActivity;

import com.obrazo.veolia.med.R;

/**
 * Activité permettant l'affichage de l'historique des alertes.
 */
public class AlertHistoryActivity extends BaseTitleActivity implements AlertHistoryView {
    /**
     * Code de requête de creation d'alerte
     */
    private static final int REQUEST_CREATE_ALERT = 4321;

    /**
     * Assigned during ButterKnife.bind in onCreate, before the setup code reads them.
     */
    @BindView(R.id.alert_subtitle)
    public AppCompatTextView alertSubtitle;

    @BindView(R.id.alert_value)
    public AppCompatTextView alertValue;

    @BindView(R.id.no_history_label)
    public AppCompatTextView noHistoryLabel;

    @BindView(R.id.alert_history_list)
    public RecyclerView historyList;

    /**
     * Holds the AlertHistoryPresenter created in onCreate. onCreateButtonClicked casts it back to
     * read alertType.
     */
    public AlertHistoryContract presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this, getWindow().getDecorView());

        AlertHistoryPresenter historyPresenter = new AlertHistoryPresenter(this, this);
        presenter = historyPresenter;

        AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance(historyPresenter.activity);
        analyticsHelper.firebaseAnalytics.setCurrentScreen(analyticsHelper.activity, "consulter_alerte", null);

        AlertHistoryActivity activityView = (AlertHistoryActivity) historyPresenter.view;
        // A RecyclerView lays out no items until it has a LayoutManager. Here the items are
        // stacked vertically.
        activityView.historyList.setLayoutManager(new LinearLayoutManager(activityView));
        AlertHistoryPresenter viewPresenter = (AlertHistoryPresenter) activityView.presenter;
        // Any alertType other than "daily_alert" gets the monthly subtitle.
        activityView.alertSubtitle.setText(viewPresenter.activity.getString(viewPresenter.alertType.equals("daily_alert")
                ? R.string.daily_subtitle_alert_history_activity
                : R.string.monthly_subtitle_alert_history_activity));
        // Puts a trash icon in the header. Its listener is given this view.
        activityView.setRightHeaderIcon(R.drawable.ic_trash, new DeleteButtonListener(activityView));

        String alertValueExtra = historyPresenter.activity.getIntent().getStringExtra("seuil_intent");
        String alertUnitExtra = historyPresenter.activity.getIntent().getStringExtra("unit_intent");
        ((AlertHistoryActivity) historyPresenter.view).alertValue.setText(String.format("%s %s", alertValueExtra, alertUnitExtra));

        BaseActivity loadingActivity = historyPresenter.activity;
        // Progress covers the content container before the history request is sent.
        loadingActivity.toggleProgress(loadingActivity.getContentContainer(), true);
        BaseActivity requestActivity = historyPresenter.activity;
        String alertId = requestActivity.getIntent().getStringExtra("id_intent");
        // The request is made with the id from id_intent. HistoryLoadCallback receives the result
        // along with the presenter.
        requestActivity.executeTask(ApiClient.service.getAlertHistory(alertId), new HistoryLoadCallback(historyPresenter));
    }

    @Override
    public int getBodyLayoutResId() {
        return R.layout.activity_alert_history;
    }

    @Override
    public String getButtonLabel() {
        // This screen has no bottom button action: the label is null and onButtonClick does
        // nothing.
        return null;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.title_alert_history_activity);
    }

    @Override
    public void onButtonClick() {

    }

    /**
     * Logs the tap, then opens the create form for the presenter's alertType. The flag is passed
     * as true, and the form is started with REQUEST_CREATE_ALERT.
     */
    @OnClick(R.id.create_button)
    public void onCreateButtonClicked() {
        AnalyticsHelper.getInstance(this).firebaseAnalytics.logEvent("tap_creer_alerte", null);

        startActivityForResult(IntentFactory.getInstance().createCreateAlertIntent(this, true,
                        ((AlertHistoryPresenter) presenter).alertType),
                REQUEST_CREATE_ALERT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After a successful creation, RESULT_OK is passed to the screen that opened this one, and
        // this screen closes. Any other result leaves it open.
        if (requestCode == REQUEST_CREATE_ALERT && resultCode == RESULT_OK) {
            // On change le résultat du parent.
            setResult(RESULT_OK);

            finish();
        }
    }
}
