/*
 * Confirm-button handler of the delete-alert dialog. It logs a tap event, dismisses the dialog and
 * starts the progress indicator over the content container. It then asks the API to deactivate the
 * alert whose id came in the screen's "id_intent" extra, and DeleteAlertCallback handles the
 * reply. The activity's presenter must be an AlertHistoryPresenter, because onClick casts it.
 */
package app.alert.history.dialog;

import android.view.View;

import app.alert.history.presenter.AlertHistoryPresenter;
import app.alert.history.presenter.DeleteAlertCallback;
import app.analytics.AnalyticsHelper;
import app.network.ApiClient;

import com.obrazo.android.veolia.screens.alerts.history.view.AlertHistoryActivity;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;

public final class ConfirmDeleteListener implements View.OnClickListener {

    public final AlertHistoryActivity activity;
    public final DialogBuilder dialog;

    /** constructor **/
    public ConfirmDeleteListener(AlertHistoryActivity activity, DialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        // track delete tap
        AnalyticsHelper.getInstance(activity).firebaseAnalytics.logEvent("tap_supression_alerte", null);

        dialog.dismiss();

        // start progress
        AlertHistoryPresenter presenter = (AlertHistoryPresenter) activity.presenter;
        presenter.activity.toggleProgress(presenter.activity.getContentContainer(), true);

        // delete alert
        String id = presenter.activity.getIntent().getStringExtra("id_intent");
        // The id and the task runner both come from the presenter's activity, not from this
        // listener's own activity field.
        presenter.activity.executeTask(ApiClient.service.deactivateAlert(id), new DeleteAlertCallback(presenter));
    }
}
