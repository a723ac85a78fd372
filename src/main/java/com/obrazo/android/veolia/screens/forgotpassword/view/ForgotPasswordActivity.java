/*
 * Runs the forgot-password form. On create it binds the email and contract inputs and sets their
 * keyboards, the length limit and the error texts. When the form button is pressed it checks both
 * fields and, if both pass, sends them to the forgot-password API call. Each check controls its
 * own field's error visibility, so both errors can show at once. The request goes through the
 * activity held by the SendFormModel presenter, after progress is switched on, and a
 * SendFormCallback built on that presenter handles the reply.
 */
package com.obrazo.android.veolia.screens.forgotpassword.view;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.analytics.AnalyticsHelper;
import app.ui2.BaseTitleActivity;
import app.sendform.SendFormScreen;
import app.sendform.model.SendFormCallback;
import app.sendform.model.SendFormModel;
import app.network.ApiClient;
import app.util.InputValidator;

import com.obrazo.android.veolia.io.body.EmailContractBody;
import com.obrazo.android.veolia.ui.views.InputTextView;
import com.obrazo.veolia.med.R;

public class ForgotPasswordActivity extends BaseTitleActivity implements SendFormScreen {

    @BindView(R.id.email_input) public InputTextView emailInput;
    @BindView(R.id.contract_input) public InputTextView contractInput;

    public SendFormModel presenter;

    @Override
    public int getBodyLayoutResId() {
        return R.layout.activity_forgot_password;
    }

    @OnClick(R.id.help_icon) public void onHelpIconClicked() {
        showDialog(null, getString(R.string.help_message_dialog_forgot_password_activity), R.drawable.blue_help_image);
    }

    @Override public String getTitleText() {
        return getString(R.string.title_forgot_password_activity);
    }

    @Override public String getButtonLabel() {
        return getString(R.string.button_forgot_password_activity);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before any of the bound inputs below are touched; until then emailInput
        // and contractInput are null.
        ButterKnife.bind(this, getWindow().getDecorView());
        presenter = new SendFormModel(this, this);
        AnalyticsHelper analytics = AnalyticsHelper.getInstance(this);
        analytics.firebaseAnalytics.setCurrentScreen(analytics.activity, "mot_de_passe_oublie", null);

        emailInput.input.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
        emailInput.errorMessage.setText(getString(R.string.email_error_input_forgot_password_activity));
        // This limit of 7 and the length passed to matchesLength in onButtonClick must stay equal,
        // or users could type a contract number that the check then rejects.
        contractInput.setMaxLength(7);
        contractInput.input.setInputType(InputType.TYPE_CLASS_NUMBER);
        contractInput.errorMessage.setText(getString(R.string.contract_error_input_forgot_password_activity));
    }

    @Override public void onButtonClick() {
        AnalyticsHelper.getInstance(this).firebaseAnalytics.logEvent("tap_valider_form", null);

        String email = emailInput.getText();
        String contract = contractInput.getText();
        boolean emailValid = InputValidator.getInstance().isEmail(email);
        // The contract number has 7 digits
        boolean contractValid = InputValidator.getInstance().matchesLength(contract, 7);
        emailInput.errorMessage.setVisibility(emailValid ? View.GONE : View.VISIBLE);
        contractInput.errorMessage.setVisibility(contractValid ? View.GONE : View.VISIBLE);
        // Both checks have already run and set their error messages, so a bad email with a bad
        // contract shows both. The request is sent only when both are valid; otherwise a
        // front-side error event is logged.
        if (emailValid && contractValid) {
            // Progress is turned on before the task starts, and the callback gets the presenter so
            // it can act on the result.
            presenter.activity.toggleProgress(null, true);
            presenter.activity.executeTask(ApiClient.service.forgotPassword(new EmailContractBody(email, contract)),
                    new SendFormCallback(presenter));
        } else {
            AnalyticsHelper.getInstance(this).logEvent("alert_form_erreur", "type_erreur", "front");
        }
    }
}
