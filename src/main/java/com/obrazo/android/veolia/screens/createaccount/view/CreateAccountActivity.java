/*
 * Account-creation screen built on the title-activity frame: onCreate binds the inputs and sets
 * their types, lengths, error texts and the date picker, the terms switch enables the main button,
 * and onButtonClick validates all four fields before sending one createCustomer request. The
 * response goes to SendFormCallback, which holds the SendFormRequest presenter created with this
 * activity.
 */
package com.obrazo.android.veolia.screens.createaccount.view;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import app.analytics.AnalyticsHelper;
import app.form.FormCallbackHolder;
import app.form.datepicker.DatePickerClickListener;
import app.form.send.SendFormCallback;
import app.form.send.SendFormRequest;
import app.network.ApiClient;
import app.support.IntentFactory;
import app.ui2.BaseTitleActivity;
import app.util.InputValidator;
import app.util.UrlConstants;

import com.obrazo.android.veolia.io.body.CreateUserBody;
import com.obrazo.android.veolia.ui.views.InputTextView;
import com.obrazo.veolia.med.R;

/**
 * Account creation form: email, 7-digit contract number, invoice number and invoice date, sent to
 * createCustomer once the terms switch is on and every field passes its check.
 */
public class CreateAccountActivity extends BaseTitleActivity implements FormCallbackHolder {

    @BindView(R.id.email_input) public InputTextView emailInput;
    @BindView(R.id.contract_input) public InputTextView contractInput;
    @BindView(R.id.invoice_input) public InputTextView invoiceInput;
    @BindView(R.id.date_input) public InputTextView dateInput;
    @BindView(R.id.switch_label) public AppCompatTextView switchLabel;

    /**
     * Created in onCreate with this activity as both arguments and handed to SendFormCallback for
     * each request.
     */
    public SendFormRequest presenter;

    @Override
    public int getBodyLayoutResId() {
        return R.layout.activity_create_account;
    }

    @Override public String getTitleText() {
        return getString(R.string.title_create_account_activity);
    }

    @Override public String getButtonLabel() {
        return getString(R.string.button_create_account_activity);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up from the window's decor view; this comes after super.onCreate and
        // before any bound field is used.
        ButterKnife.bind(this, getWindow().getDecorView());
        presenter = new SendFormRequest(this, this);
        // The button stays disabled until the terms switch is on.
        setButtonEnabled(false);

        emailInput.input.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
        emailInput.errorMessage.setText(getString(R.string.email_error_input_create_account_activity));
        // The length cap matches the 7-digit check in onButtonClick, so a typed number can't run
        // past it.
        contractInput.setMaxLength(7);
        contractInput.input.setInputType(InputType.TYPE_CLASS_NUMBER);
        contractInput.errorMessage.setText(getString(R.string.contract_error_input_create_account_activity));
        invoiceInput.errorMessage.setText(getString(R.string.invoice_error_input_create_account_activity));
        dateInput.errorMessage.setText(getString(R.string.date_error_input_create_account_activity));
        // The date is picked, not typed: taps on the field open the date picker.
        dateInput.clickableInput.setOnClickListener(new DatePickerClickListener(this));
        // Made visible so it receives the taps that open the picker.
        dateInput.clickableInput.setVisibility(View.VISIBLE);

        // Underlines the terms label; tapping it opens the legal notice.
        switchLabel.setPaintFlags(switchLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @OnClick(R.id.switch_label) public void onCGUClicked() {
        startActivity(IntentFactory.getInstance().createViewIntent(UrlConstants.legalNoticeUrl));
    }

    /**
     * Follows the switch both ways, so turning it off disables the button again.
     */
    @OnCheckedChanged(R.id.switcher) public void onTermsCheckedChanged(CompoundButton button, boolean checked) {
        setButtonEnabled(checked);
    }

    @OnClick(R.id.help_icon) public void onHelpIconClicked() {
        showDialog(getString(R.string.help_title_dialog_create_account_activity),
                getString(R.string.help_message_dialog_create_account_activity),
                R.drawable.light_blue_help_image);
    }

    @Override public void onButtonClick() {
        // Logged on every tap, before validation, so failed attempts are counted too.
        AnalyticsHelper.getInstance(this).firebaseAnalytics.logEvent("tap_valider_form", null);

        String email = emailInput.getText();
        String contract = contractInput.getText();
        String invoice = invoiceInput.getText();
        String date = dateInput.getText();
        // All four checks run before any error is shown, so every invalid field displays its
        // message at once instead of stopping at the first.
        boolean emailValid = InputValidator.getInstance().isEmail(email);
        boolean contractValid = InputValidator.getInstance().matchesLength(contract, 7);
        boolean invoiceValid = !invoice.isEmpty();
        boolean dateValid = !date.isEmpty();
        // Valid fields hide their message, clearing errors left from a previous attempt.
        emailInput.errorMessage.setVisibility(emailValid ? View.GONE : View.VISIBLE);
        contractInput.errorMessage.setVisibility(contractValid ? View.GONE : View.VISIBLE);
        invoiceInput.errorMessage.setVisibility(invoiceValid ? View.GONE : View.VISIBLE);
        dateInput.errorMessage.setVisibility(dateValid ? View.GONE : View.VISIBLE);
        if (emailValid && contractValid && invoiceValid && dateValid) {
            // Progress appears before the request is queued; SendFormCallback receives the
            // outcome.
            toggleProgress(null, true);
            executeTask(ApiClient.service.createCustomer(new CreateUserBody(email, contract, invoice, date)),
                    new SendFormCallback(presenter));
        } else {
            // Only invalid input reaches this branch, logged with the front error type.
            AnalyticsHelper.getInstance(this).logEvent("alert_form_erreur", "type_erreur", "front");
        }
    }
}
