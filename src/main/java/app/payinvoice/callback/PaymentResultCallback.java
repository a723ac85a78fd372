/*
 * Completes the invoice payment request. On success it opens the returned result string through
 * IntentFactory's view intent, hides progress and finishes the pay screen. On error it only hides
 * progress.
 */
package app.payinvoice.callback;

import app.network.ApiCallback;
import app.support.IntentFactory;

import com.obrazo.android.veolia.io.response.ResultStringResponse;

import retrofit2.Response;

public class PaymentResultCallback extends ApiCallback<ResultStringResponse> {
    public final InvoicePaymentState host;

    public PaymentResultCallback(InvoicePaymentState host) {
        this.host = host;
    }

    @Override
    public void onError(Response<ResultStringResponse> response) {
        this.host.activity.toggleProgress(null, false);
    }

    @Override
    public void onSuccess(Response<ResultStringResponse> response) {
        this.host.activity.startActivity(
                IntentFactory.getInstance().createViewIntent(response.body().result.resultString));
        this.host.activity.toggleProgress(null, false);
        // Finishing after startActivity leaves the opened view in front and takes the pay screen
        // off the back stack.
        this.host.activity.finish();
    }
}
