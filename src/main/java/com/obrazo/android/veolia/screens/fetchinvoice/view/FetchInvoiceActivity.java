/*
 * Runs the invoice lookup form, which takes a contract number and a captcha and submits them.
 * onCreate binds the views, creates an InvoiceFormPresenterImpl, logs the screen and sets the
 * error texts and a numeric keyboard. On submit, both fields are checked and each error line is
 * shown or hidden. Only when both pass does the activity show progress and execute ApiClient's
 * getSimpleInvoices call. The result goes to an InvoiceFormCallback built from the presenter and
 * the same two values. The help icon opens an explanatory dialog.
 */
package com.obrazo.android.veolia.screens.fetchinvoice.view;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.analytics.AnalyticsHelper;
import app.invoice.InvoiceFormPresenter;
import app.invoice.InvoiceFormScreen;
import app.invoice.impl.InvoiceFormCallback;
import app.invoice.impl.InvoiceFormPresenterImpl;
import app.network.ApiClient;
import app.ui2.BaseTitleActivity;
import app.util.InputValidator;

import com.obrazo.android.veolia.ui.components.CapchaComponent;
import com.obrazo.android.veolia.ui.views.InputTextView;
import com.obrazo.veolia.med.R;

public class FetchInvoiceActivity extends BaseTitleActivity implements InvoiceFormScreen {

    @BindView(R.id.contract_input)
    public InputTextView contractInput;

    @BindView(R.id.capcha_component)
    public CapchaComponent capchaComponent;

    public InvoiceFormPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this, getWindow().getDecorView());
        presenter = new InvoiceFormPresenterImpl(this, this);
        AnalyticsHelper analytics = AnalyticsHelper.getInstance(this);
        analytics.firebaseAnalytics.setCurrentScreen(analytics.activity, "payer_facture_identification", null);
        // Only the error text is set here; whether it shows is decided on each submit.
        contractInput.errorMessage.setText(getString(R.string.contract_error_fetch_invoice_activity));
        // This requests a number keyboard; the actual check is the length test in onButtonClick.
        contractInput.input.setInputType(InputType.TYPE_CLASS_NUMBER);
        capchaComponent.getInput().errorMessage.setText(getString(R.string.captcha_error_fetch_invoice_activity));
    }

    @OnClick(R.id.help_icon)
    public void onHelpIconClicked() {
        AnalyticsHelper.getInstance(this).firebaseAnalytics.logEvent("tap_info_contrat", null);
        showDialog(getString(R.string.help_title_dialog_create_account_activity),
                getString(R.string.help_message_dialog_create_account_activity),
                R.drawable.light_blue_help_image);
    }

    @Override
    public int getBodyLayoutResId() {
        return R.layout.activity_fetch_invoice;
    }

    @Override
    public String getButtonLabel() {
        return getString(R.string.button_fetch_invoice_activity);
    }

    @Override
    public void onButtonClick() {
        AnalyticsHelper.getInstance(this).firebaseAnalytics.logEvent("tap_valider_form", null);
        String contract = contractInput.getText();
        String captcha = capchaComponent.getValue();
        // Validity is whatever InputValidator.matchesLength reports for the required length of 7.
        boolean contractValid = InputValidator.getInstance().matchesLength(contract, 7);
        // Any non-empty captcha counts as filled, e.g. a single space; its correctness is left to
        // the server call.
        boolean captchaFilled = captcha.length() > 0;
        // Both errors are set on every submit, so a corrected field loses its
        // earlier error.
        contractInput.errorMessage.setVisibility(!contractValid ? View.VISIBLE : View.GONE);
        capchaComponent.getInput().errorMessage.setVisibility(!captchaFilled ? View.VISIBLE : View.GONE);
        // With one field invalid, only its error is shown and no request or progress indicator
        // starts.
        if (contractValid && captchaFilled) {
            // Progress is shown before the request so the user sees activity while it runs.
            toggleProgress(null, true);
            // The callback receives the contract and captcha along with the presenter, so the
            // result can be handled with the values that were sent.
            executeTask(ApiClient.service.getSimpleInvoices(contract, captcha),
                    new InvoiceFormCallback((InvoiceFormPresenterImpl) presenter, contract, captcha));
        }
    }

    @Override
    public String getTitleText() {
        return getString(R.string.title_fetch_invoice_activity);
    }
}
