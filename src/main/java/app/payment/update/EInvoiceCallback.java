/*
 * Completes an e-invoice request for a PaymentPresenter. On error it only hides the progress
 * indicator. On success it sets eInvoiceEnable to true on the cached contract, hides the progress
 * indicator, and opens the dashboard through PaymentPresenter.openSubscription.
 */
package app.payment.update;

import app.cache.ContractCache;
import app.network.ApiCallback;

import com.obrazo.android.veolia.io.response.ResultStringResponse;

import retrofit2.Response;

public class EInvoiceCallback extends ApiCallback<ResultStringResponse> {

    public final PaymentPresenter payment;

    public EInvoiceCallback(PaymentPresenter payment) {
        this.payment = payment;
    }

    @Override
    public void onError(Response<ResultStringResponse> response) {
        payment.activity.toggleProgress(null, false);
    }

    @Override
    public void onSuccess(Response<ResultStringResponse> response) {
        ContractCache.getInstance().getContract().eInvoiceEnable = true;
        payment.activity.toggleProgress(null, false);
        PaymentPresenter.openSubscription(payment);
    }
}
