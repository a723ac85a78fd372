/*
 * Fills the alert history screen from the history response. A non-empty alert list makes the list
 * visible with a new AlertAdapter and hides the empty-history label; a null or empty list does the
 * opposite. The success path and the error path both end by stopping the progress over the content
 * container. The presenter's view must be an AlertHistoryActivity, because onSuccess casts it.
 */
package app.alert.history.presenter;

import android.view.View;

import app.network.ApiCallback;
import app.ui.list.AlertAdapter;

import com.obrazo.android.veolia.io.model.AlertModel;
import com.obrazo.android.veolia.io.response.AlertHistoResponse;
import com.obrazo.android.veolia.screens.alerts.history.view.AlertHistoryActivity;

import retrofit2.Response;

import java.util.List;

public class HistoryLoadCallback extends ApiCallback<AlertHistoResponse> {

    public final AlertHistoryPresenter presenter;

    /**
     * constructor
     * @param presenter presenter
     */
    public HistoryLoadCallback(AlertHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<AlertHistoResponse> response) {

        // retrieve history alerts list
        List<AlertModel> alerts = response.body().result.histoAlerts;

        // check if list has items
        if (alerts != null && alerts.size() > 0) {

            // display list with items
            AlertHistoryActivity historyActivity = (AlertHistoryActivity) presenter.view;
            // Null and size 0 both land in the else branch, e.g. an empty list shows the label,
            // while one alert shows the list.
            historyActivity.noHistoryLabel.setVisibility(View.GONE);
            historyActivity.historyList.setVisibility(View.VISIBLE);

            // update list content
            String unit = presenter.activity.getIntent().getStringExtra("unit_intent");
            // The unit string from the "unit_intent" extra goes to the adapter along with the
            // alerts, and each load replaces any earlier adapter.
            historyActivity.historyList.setAdapter(new AlertAdapter(historyActivity, unit, alerts));
        } else {

            // no history, display label
            AlertHistoryActivity historyActivity = (AlertHistoryActivity) presenter.view;
            historyActivity.noHistoryLabel.setVisibility(View.VISIBLE);
            historyActivity.historyList.setVisibility(View.GONE);
        }

        // stop progress
        presenter.activity.toggleProgress(presenter.activity.getContentContainer(), false);
    }

    @Override
    public void onError(Response<AlertHistoResponse> response) {

        // stop progress
        presenter.activity.toggleProgress(presenter.activity.getContentContainer(), false);
    }
}
