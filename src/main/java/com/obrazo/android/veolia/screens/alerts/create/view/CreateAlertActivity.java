/*
 * Runs the form that creates a daily or monthly alert. onCreate builds an AlertTypeHolder as
 * presenter and reads its alertType and unit label to fill the subtitle, explanation, unit and
 * limit. When the intent carries exist_intent, it also opens a dialog. onButtonClick validates the
 * typed quantity and sends a createAlert request with the cached contract's subscription number,
 * and a CreateAlertCallback built on the same holder receives the response.
 */
package com.obrazo.android.veolia.screens.alerts.create.view;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.alert.create.AlertCreateView;
import app.alert.create.AlertTypeContract;
import app.alert.create.callback.AlertTypeHolder;
import app.alert.create.callback.CreateAlertCallback;
import app.analytics.AnalyticsHelper;
import app.cache.ContractCache;
import app.network.ApiClient;
import app.ui2.BaseActivity;
import app.ui2.BaseTitleActivity;

import com.obrazo.android.veolia.io.body.CreateAlertBody;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.android.veolia.ui.views.InputTextView;
import com.obrazo.android.veolia.ui.views.SubTitleUnderlineView;
import com.obrazo.veolia.med.R;

/**
 * Activité permettant la création d'alertes.
 */
public class CreateAlertActivity extends BaseTitleActivity implements AlertCreateView {

    /**
     * Assigned during ButterKnife.bind in onCreate. The setup code that follows uses these fields
     * directly.
     */
    @BindView(R.id.subtitle_alert)
    public SubTitleUnderlineView subtitle;

    @BindView(R.id.explanation)
    public AppCompatTextView explanation;

    @BindView(R.id.limit)
    public AppCompatTextView limit;

    @BindView(R.id.input_unit)
    public AppCompatTextView inputUnit;

    @BindView(R.id.quantity_input)
    public InputTextView quantityInput;

    /**
     * Holds the AlertTypeHolder created in onCreate. onButtonClick casts it back to read alertType
     * and reach the view and activity.
     */
    public AlertTypeContract presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this, getWindow().getDecorView());

        AlertTypeHolder holder = new AlertTypeHolder(this, this);
        presenter = holder;

        AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance(holder.activity);
        // Any alertType other than "daily_alert" selects the monthly screen name. The subtitle,
        // explanation and dialog texts follow the same rule.
        String screenName = holder.alertType.equals("daily_alert") ? "creer_alerte_journaliere" : "creer_alerte_mensuelle";
        analyticsHelper.firebaseAnalytics.setCurrentScreen(analyticsHelper.activity, screenName, null);

        // This cast requires the holder's view to be a CreateAlertActivity. The texts below are
        // then chosen through the holder's presenter and its alertType.
        CreateAlertActivity activityView = (CreateAlertActivity) holder.view;
        AlertTypeHolder viewPresenter = (AlertTypeHolder) activityView.presenter;
        activityView.subtitle.setSubTitle(viewPresenter.activity.getString(viewPresenter.alertType.equals("daily_alert")
                ? R.string.daily_subtitle_create_alert_activity
                : R.string.monthly_subtitle_create_alert_activity));
        activityView.explanation.setText(viewPresenter.activity.getString(viewPresenter.alertType.equals("daily_alert")
                ? R.string.daily_explanation_create_alert_activity
                : R.string.monthly_explanation_create_alert_activity));
        // The same unit label is reused for the limit line below.
        activityView.inputUnit.setText(viewPresenter.getUnitLabel());

        // The error text is set once here but stays hidden until onButtonClick finds invalid
        // input. The numeric input type brings up a digit keyboard.
        activityView.quantityInput.errorMessage.setText(activityView.getString(R.string.error_create_alert_activity));
        activityView.quantityInput.input.setInputType(InputType.TYPE_CLASS_NUMBER);

        // The limit shown is fixed, not read from the contract: with a unit "x" it reads "1250
        // x".
        activityView.limit.setText(String.format("%s %s", "1250", viewPresenter.getUnitLabel()));

        // exist_intent defaults to false, so the dialog only appears when the starting intent sets
        // it to true.
        if (holder.activity.getIntent().getBooleanExtra("exist_intent", false)) {
            String message = holder.activity.getString(holder.alertType.equals("daily_alert")
                    ? R.string.daily_message_exist_dialog_create_alert_activity
                    : R.string.monthly_message_exist_dialog_create_alert_activity);
            DialogBuilder dialogBuilder = new DialogBuilder((CreateAlertActivity) holder.view);
            // The message view is made visible explicitly before the dialog is shown.
            dialogBuilder.message.setText(message);
            dialogBuilder.message.setVisibility(View.VISIBLE);
            dialogBuilder.show();
        }
    }

    /**
     * Supplies the body layout for the base title screen.
     */
    @Override
    public int getBodyLayoutResId() {
        return R.layout.activity_create_alert;
    }

    @Override
    public String getButtonLabel() {
        return getString(R.string.button_create_alert_activity);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.title_create_alert_activity);
    }

    /**
     * Example trace: "120" hides the error and sends a request. "", "12a" or "-5" shows the error
     * and logs "alert_form_erreur" with type "front". The length test is needed because
     * TextUtils.isDigitsOnly returns true for an empty string.
     */
    @Override
    public void onButtonClick() {
        String text = quantityInput.getText();
        AlertTypeHolder holder = (AlertTypeHolder) this.presenter;
        // An empty or non-numeric entry is rejected; the text is sent as typed, without checking
        // the displayed limit.
        if (text.length() > 0 && TextUtils.isDigitsOnly(text)) {
            ((CreateAlertActivity) holder.view).quantityInput.errorMessage.setVisibility(View.GONE);
            // Progress is turned on before the request is sent. No container is passed to it.
            holder.activity.toggleProgress(null, true);
            BaseActivity activity = holder.activity;
            // Only the exact type "monthly_alert" sends monthly as true. Any other value sends
            // false.
            boolean monthly = holder.alertType.equals("monthly_alert");
            String subscriptionNumber = ContractCache.getInstance().getContract().subscriptionNumber;
            // executeTask runs the createAlert call built from the body, and the
            // CreateAlertCallback made from the same holder receives its result.
            activity.executeTask(ApiClient.service.createAlert(new CreateAlertBody(monthly, subscriptionNumber, text)),
                    new CreateAlertCallback(holder));
        } else {
            ((CreateAlertActivity) holder.view).quantityInput.errorMessage.setVisibility(View.VISIBLE);
            AnalyticsHelper.getInstance(holder.activity).logEvent("alert_form_erreur", "type_erreur", "front");
        }
    }
}
