/*
 * Handles the server reply to an alert-creation request for the screen held by an AlertTypeHolder.
 * On success it logs an analytics event, shows a confirmation toast, stops the progress indicator
 * and closes the screen with RESULT_OK. On error it logs a server-type error event and only stops
 * the progress, so the screen stays open.
 */
package app.alert.create.callback;

import android.app.Activity;

import app.analytics.AnalyticsHelper;
import app.network.ApiCallback;

import com.obrazo.android.veolia.io.base.BaseResponse;
import com.obrazo.veolia.med.R;

import retrofit2.Response;

public class CreateAlertCallback extends ApiCallback<BaseResponse> {

    public final AlertTypeHolder holder;

    public CreateAlertCallback(AlertTypeHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Response<BaseResponse> response) {

        // track send event
        AnalyticsHelper.getInstance(holder.activity).firebaseAnalytics.logEvent("send_form_ok", null);

        // show toast
        holder.activity.showToast(holder.activity.getString(R.string.success_creation_create_alert_activity));

        // stop progress
        holder.activity.toggleProgress(null, false);

        // The result is set before finish() so the calling activity receives RESULT_OK when this
        // screen closes.
        holder.activity.setResult(Activity.RESULT_OK);
        holder.activity.finish();
    }

    @Override
    public void onError(Response<BaseResponse> response) {

        // track error event
        AnalyticsHelper
                .getInstance(holder.activity)
                .logEvent("alert_form_erreur", "type_erreur", "serveur");

        // stop progress
        holder.activity.toggleProgress(null, false);
    }
}
