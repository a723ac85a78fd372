/*
 * Handles the answer to a password update request through the presenter's activity. On success it
 * logs an event, shows a toast, asks for an app review, hides the progress indicator and closes
 * the screen. On error it logs an event tagged as a server error and hides the progress indicator,
 * leaving the screen open so the user can try again.
 */
package app.password.request;

import app.analytics.AnalyticsHelper;
import app.network.ApiCallback;
import app.support.ReviewHelper;

import com.obrazo.android.veolia.io.response.ResultStringResponse;
import com.obrazo.veolia.med.R;

import retrofit2.Response;

public class UpdatePasswordCallback extends ApiCallback<ResultStringResponse> {

    public final UpdatePasswordPresenterImpl presenter;

    public UpdatePasswordCallback(UpdatePasswordPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<ResultStringResponse> response) {
        AnalyticsHelper.getInstance(presenter.activity).firebaseAnalytics.logEvent("send_form_ok", null);
        presenter.activity.showToast(presenter.activity.getString(R.string.password_updated_update_password_activity));
        ReviewHelper.getInstance().requestReview(presenter.activity);
        presenter.activity.toggleProgress(null, false);
        // finish comes last, after the toast and the review request have used the still-open
        // activity.
        presenter.activity.finish();
    }

    @Override
    public void onError(Response<ResultStringResponse> response) {
        // Unlike onSuccess, this goes through AnalyticsHelper's own logEvent with a parameter and
        // value instead of calling Firebase directly.
        AnalyticsHelper.getInstance(presenter.activity).logEvent("alert_form_erreur", "type_erreur", "serveur");
        presenter.activity.toggleProgress(null, false);
    }
}
