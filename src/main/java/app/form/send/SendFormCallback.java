/*
 * Completes a form submission. On success it logs send_form_ok, shows the server's description as
 * a toast and closes the screen. On error it logs a server-error event and leaves the screen open.
 * Both paths hide the progress indicator.
 */
package app.form.send;

import app.network.ApiCallback;
import app.analytics.AnalyticsHelper;

import com.obrazo.android.veolia.io.base.BaseResponse;

import retrofit2.Response;

public class SendFormCallback extends ApiCallback<BaseResponse> {
    public final SendFormRequest request;


    @Override
    public void onError(Response<BaseResponse> response) {
        AnalyticsHelper.getInstance(request.screen).logEvent("alert_form_erreur", "type_erreur", "serveur");
        request.screen.toggleProgress(null, false);
    }

    @Override
    public void onSuccess(Response<BaseResponse> response) {
        AnalyticsHelper.getInstance(request.screen).firebaseAnalytics.logEvent("send_form_ok", null);
        request.screen.showToast(response.body().description);
        request.screen.toggleProgress(null, false);
        request.screen.finish();
    }

    public SendFormCallback(final SendFormRequest request) {
        this.request = request;
    }
}
