package app.password.request;

import app.analytics.AnalyticsHelper;
import app.network.ApiCallback;
import app.support.ReviewHelper;

import com.obrazo.android.veolia.io.response.ResultStringResponse;
import com.obrazo.veolia.med.R;

import retrofit2.Response;

/**
 * Handles the password update reply through the presenter's activity.
 */
public class UpdatePasswordCallback extends ApiCallback<ResultStringResponse> {

    public final UpdatePasswordPresenterImpl view;

    public UpdatePasswordCallback(UpdatePasswordPresenterImpl presenter) {
        view = presenter;
    }

    @Override
    public void onSuccess(Response<ResultStringResponse> response) {
        AnalyticsHelper.getInstance(view.activity).firebaseAnalytics.logEvent("send_form_ok", null);
        view.activity.showToast(view.activity.getString(R.string.password_updated_update_password_activity));
        ReviewHelper.getInstance().requestReview(view.activity);
        view.activity.toggleProgress(null, false);
        view.activity.finish();
    }

    @Override
    public void onError(Response<ResultStringResponse> response) {
        AnalyticsHelper.getInstance(view.activity).logEvent("alert_form_erreur", "type_erreur", "serveur");
        view.activity.toggleProgress(null, false);
    }
}
