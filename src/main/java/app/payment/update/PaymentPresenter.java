/*
 * Sends a payment-mode update and then returns to the dashboard. submitPayment builds an
 * UpdatePaymentBody from the cached contract, the billing cache and its arguments, and sends it
 * through activity.executeTask. An inline callback handles the result: on success it copies the
 * e-invoice flag into the cached contract and calls openSubscription. openSubscription is static
 * so EInvoiceCallback can reuse the same navigation.
 */
package app.payment.update;

import app.cache.BillingInfoCache;
import app.cache.ContractCache;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.payment.PaymentListener;
import app.support.IntentFactory;
import app.ui2.BaseActivity;

import com.obrazo.android.veolia.io.body.UpdatePaymentBody;
import com.obrazo.android.veolia.io.model.BankInfoModel;
import com.obrazo.android.veolia.io.response.ResultStringResponse;

import retrofit2.Response;

public class PaymentPresenter {

    public BaseActivity activity;

    public PaymentListener listener;

    public PaymentPresenter(BaseActivity activity, PaymentListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * This starts the dashboard intent with the extra "subscription_intent" set to true. It is
     * called by both this presenter's callback and EInvoiceCallback after a successful update.
     */
    public static void openSubscription(PaymentPresenter payment) {
        payment.activity.startActivity(IntentFactory.getInstance()
                .createDashboardIntent(payment.activity)
                .putExtra("subscription_intent", true));
    }

    public final void submitPayment(String subscriptionNumber, int paymentMode) {

        activity.toggleProgress(null, true);

        // Bank details are only sent when the stored IBAN is not masked
        UpdatePaymentBody.ModePaiement.ReferenceBancaire ref = null;
        BankInfoModel bankInfo = BillingInfoCache.getInstance().bankInfo;
        // A null bank info or IBAN also leaves ref null. An IBAN holding the letters "XX"
        // anywhere, such as a value from the server with those letters in it, sends no bank
        // reference.
        if (bankInfo != null && bankInfo.iban != null && !bankInfo.iban.contains("XX")) {
            ref = new UpdatePaymentBody.ModePaiement.ReferenceBancaire(bankInfo.name, bankInfo.iban, bankInfo.bic);
        }

        // The body carries two numbers: the cached contract's subscription number and the caller's
        // subscriptionNumber argument.
        String subNumber = ContractCache.getInstance().getContract().subscriptionNumber;
        boolean eInvoice = BillingInfoCache.getInstance().isEInvoiceEnabled();

        activity.executeTask(ApiClient.service.updatePayment(new UpdatePaymentBody(subNumber, ref,
                subscriptionNumber, paymentMode,
                eInvoice)), new ApiCallback<ResultStringResponse>() {

            // On error the progress indicator is hidden and the user stays on the current screen,
            // with no caches changed.
            @Override
            public void onError(Response<ResultStringResponse> response) {
                activity.toggleProgress(null, false);
            }

            @Override
            public void onSuccess(Response<ResultStringResponse> response) {
                // The cached contract's flag is copied from the billing cache at response time, so
                // it matches the eInvoice value sent in the request.
                ContractCache.getInstance().getContract().eInvoiceEnable =
                        BillingInfoCache.getInstance().isEInvoiceEnabled();
                activity.toggleProgress(null, false);
                openSubscription(PaymentPresenter.this);
            }
        });
    }
}
