/*
 * Handles the reply to an alert deactivation request. On success it logs an analytics event, sets
 * RESULT_OK, finishes the history screen and stops the progress over its content container. On
 * error it only stops the progress, so the screen stays open.
 */
package app.alert.history.presenter;

import android.app.Activity;

import app.analytics.AnalyticsHelper;
import app.network.ApiCallback;

import com.obrazo.android.veolia.io.base.BaseResponse;

import retrofit2.Response;

public class DeleteAlertCallback extends ApiCallback<BaseResponse> {

    public final AlertHistoryPresenter presenter;

    public DeleteAlertCallback(AlertHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<BaseResponse> response) {

        // track delete event
        AnalyticsHelper.getInstance(presenter.activity).firebaseAnalytics
                .logEvent("tap_delete_alerte_ok", null);

        // close activity
        presenter.activity.setResult(Activity.RESULT_OK);
        // finish() only schedules the close, so the progress toggle that follows still runs on the
        // activity.
        presenter.activity.finish();

        // stop progress
        presenter.activity.toggleProgress(presenter.activity.getContentContainer(), false);
    }

    @Override
    public void onError(Response<BaseResponse> response) {

        // stop progress
        presenter.activity.toggleProgress(presenter.activity.getContentContainer(), false);
    }
}
