/*
 * Handles the server reply to a bank details update, and reaches the screen through the
 * validator's activity field. On error, it logs a server-error analytics event and hides the
 * progress indicator. On success, it logs a success event, shows a confirmation toast, asks for an
 * in-app review and hides the progress indicator. It then copies the submitted name, IBAN and BIC
 * into the cached bank info and finishes the activity with RESULT_OK.
 */
package app.bank.update;

import android.app.Activity;

import app.analytics.AnalyticsHelper;
import app.cache.BillingInfoCache;
import app.network.ApiCallback;
import app.support.ReviewHelper;

import com.obrazo.android.veolia.io.model.BankInfoModel;
import com.obrazo.android.veolia.io.response.ResultStringResponse;
import com.obrazo.veolia.med.R;

import retrofit2.Response;

public class BankInfoUpdateCallback extends ApiCallback<ResultStringResponse> {
    /**
     * Only the validator's activity is used, for analytics, toasts, progress and the activity
     * result.
     */
    public final BankFormValidator validator;
    public final String bankName;
    public final String bankIban;
    public final String bankBic;

    public BankInfoUpdateCallback(BankFormValidator validator, String bankName, String bankIban, String bankBic) {
        this.validator = validator;
        this.bankName = bankName;
        this.bankIban = bankIban;
        this.bankBic = bankBic;
    }

    @Override // app.network.ApiCallback
    public void onError(Response<ResultStringResponse> response) {
        // The event carries the error type "serveur" as its parameter.
        AnalyticsHelper.getInstance(this.validator.activity).logEvent("alert_form_erreur", "type_erreur", "serveur");
        this.validator.activity.toggleProgress(null, false);
    }

    @Override // app.network.ApiCallback
    public void onSuccess(Response<ResultStringResponse> response) {
        AnalyticsHelper.getInstance(this.validator.activity).firebaseAnalytics.logEvent("send_form_ok", null);
        this.validator.activity.showToast(this.validator.activity.getString(R.string.payment_updated_update_password_activity));
        ReviewHelper.getInstance().requestReview(this.validator.activity);
        this.validator.activity.toggleProgress(null, false);
        // Store the updated bank details in the billing cache
        BankInfoModel bankInfo = BillingInfoCache.getInstance().bankInfo;
        // The cached object is updated in place, so it must be non-null here or this line throws
        // NullPointerException.
        bankInfo.name = this.bankName;
        bankInfo.iban = this.bankIban;
        bankInfo.bic = this.bankBic;
        // Stores back the same reference that was read, whose fields are already updated.
        BillingInfoCache.getInstance().bankInfo = bankInfo;
        // Set before finish so the caller receives it.
        this.validator.activity.setResult(Activity.RESULT_OK);
        this.validator.activity.finish();
    }
}
