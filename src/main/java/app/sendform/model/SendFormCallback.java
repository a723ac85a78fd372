package app.sendform.model;

import android.app.Activity;
import android.content.Intent;

import app.analytics.AnalyticsHelper;
import app.network.ApiCallback;

import com.obrazo.android.veolia.io.base.BaseResponse;

import retrofit2.Response;

/**
 * On the onSuccess path, ends the send-form screen and returns RESULT_OK with the response
 * description.
 */
public class SendFormCallback extends ApiCallback<BaseResponse> {

    public final SendFormModel model;

    public SendFormCallback(SendFormModel model) {
        this.model = model;
    }

    @Override
    public void onError(Response<BaseResponse> response) {
        // onError logs a server-type form error and hides the progress indicator.
        AnalyticsHelper.getInstance(model.activity).logEvent("alert_form_erreur","type_erreur","serveur");
        model.activity.toggleProgress(null, false);
    }

    @Override
    public void onSuccess(Response<BaseResponse> response) {
        AnalyticsHelper.getInstance(model.activity).firebaseAnalytics.logEvent("send_form_ok", null);
        model.activity.toggleProgress(null, false);
        // response.body() is dereferenced, so this path needs a non-null body.
        model.activity.setResult(Activity.RESULT_OK, new Intent().putExtra("description_intent", response.body().description));
        model.activity.finish();
    }
}
