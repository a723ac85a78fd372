/*
 * Handles the invoice-history request sent from the invoice form. It keeps the contract and
 * captcha that were sent so they can be forwarded to the pay-invoices screen on success. Both
 * paths report to Firebase Analytics and hide the progress indicator through the presenter's
 * activity.
 */
package app.invoice.impl;

import app.analytics.AnalyticsHelper;
import app.network.ApiCallback;
import app.support.IntentFactory;

import com.obrazo.android.veolia.io.response.InvoiceHistoryResponse;
import com.obrazo.veolia.med.R;

import retrofit2.Response;

public class InvoiceFormCallback extends ApiCallback<InvoiceHistoryResponse> {
    /**
     * Supplies the activity used for analytics, navigation, finishing and progress; the response
     * body is never read.
     */
    public final InvoiceFormPresenterImpl presenter;
    public final String contract;
    public final String captcha;

    public InvoiceFormCallback(InvoiceFormPresenterImpl presenter, String contract, String captcha) {
        this.presenter = presenter;
        this.contract = contract;
        this.captcha = captcha;
    }

    @Override
    public void onError(Response<InvoiceHistoryResponse> response) {
        // onError logs a form-error event and hides the progress indicator.
        AnalyticsHelper.getInstance(presenter.activity).firebaseAnalytics.logEvent("alert_form_erreurs", null);
        presenter.activity.toggleProgress(null,false);
    }

    @Override
    public void onSuccess(Response<InvoiceHistoryResponse> response) {
        // onSuccess logs "send_form_ok", opens the pay-invoices screen with this contract
        // and captcha, then closes the form.
        AnalyticsHelper.getInstance(presenter.activity).firebaseAnalytics.logEvent("send_form_ok", null);
        presenter.activity.startActivity(IntentFactory.getInstance()
                .createPayInvoicesIntent(presenter.activity
                        ,contract ,
                        captcha,
                        presenter.activity.getString(R.string.button_pay_invoices_activity)));
        // The form finishes right after the next screen starts, so it is gone from the back stack;
        // progress is hidden after that.
        presenter.activity.finish();
        presenter.activity.toggleProgress(null,false);
    }
}
