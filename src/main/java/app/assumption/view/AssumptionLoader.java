/*
 * Fetches the consumption detail for the cached contract and fills the activity's consumption
 * section and alert area. The result chooses one of two chart modes. With statements enabled,
 * there is one bar per statement, a month label only when the month changes, no marker and no
 * scrolling. Otherwise there is one bar per recent reading with its own label, a marker view, a
 * ConsoClickListener and scrolling. Alert section and banner visibility are then set from the same
 * result, and the contracts container spinner turned on before the request is turned off in both
 * callbacks.
 */
package app.assumption.view;

import android.view.View;

import app.analytics.AnalyticsHelper;
import app.ui2.ContractActivity;
import app.cache.ContractCache;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.collect.api.CollectView;
import app.ui.charts.BarMarkerView;
import app.ui.sections.consumption.ConsoClickListener;
import app.util.ActionTracker;

import com.obrazo.android.veolia.io.model.AlertParentModel;
import com.obrazo.android.veolia.io.model.StatementModel;
import com.obrazo.android.veolia.io.response.AssumptionDetailResponse;
import com.obrazo.android.veolia.io.response.DashboardResponse;
import com.obrazo.android.veolia.screens.assumption.view.AssumptionActivity;
import com.obrazo.android.veolia.ui.sections.assumption.ConsoSection;
import com.obrazo.veolia.med.R;
import com.github.mikephil.charting.data.BarEntry;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper to load data on {@link AssumptionActivity}
 */
public class AssumptionLoader {

    public ContractActivity screen;
    /**
     * Every use casts this to AssumptionActivity, so the view must be one.
     */
    public CollectView view;

    public AssumptionLoader(ContractActivity screen, CollectView view) {
        this.screen = screen;
        this.view = view;
    }

    /**
     * Load assumption data
     */
    public void loadAssumption() {
        screen.toggleProgress(screen.contractsComponent.getContainer(), true);
        // The subscription number comes from the contract held in ContractCache when the request
        // is made.
        screen.executeTask(ApiClient.service.getAssumptionDetail(ContractCache.getInstance().getContract().subscriptionNumber), new ApiCallback<AssumptionDetailResponse>() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void onError(Response<AssumptionDetailResponse> response) {
                screen.toggleProgress(screen.contractsComponent.getContainer(), false);
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public void onSuccess(Response<AssumptionDetailResponse> response) {
                // Get alert status and data
                AssumptionDetailResponse.Result.AssumptionDetail result = response.body().result.assumptionDetail;
                // The y-axis unit text is computed once and used by both chart modes.
                String yAxisUnit = ActionTracker.getInstance().formatUnit(true, result.unit);
                String lastLabel = null;

                // Check in response which case to use to load chart
                if (result.statementEnabled) {
                    // Send mon_espace_conso GA event and populate section
                    AnalyticsHelper.getInstance(screen).firebaseAnalytics.logEvent("mon_espace_conso", null);
                    List<StatementModel> statements = result.statements;
                    ConsoSection consoSection = ((AssumptionActivity) view).consoSection;
                    consoSection.axisFormatter.unit = yAxisUnit;
                    // The last statement becomes the section's statement, so this mode needs a
                    // non-empty list; an empty one throws at this get call.
                    consoSection.statement = statements.get(statements.size() - 1);
                    consoSection.setTitleValue(result.title);
                    // The marker is removed in this mode, so a marker set by an earlier light-mode
                    // load does not carry over.
                    consoSection.consoChart.setMarker(null);
                    ArrayList<BarEntry> entries = new ArrayList<>();
                    ArrayList<String> labels = new ArrayList<>();
                    for (int i = 0; i < statements.size(); i++) {
                        StatementModel statement = statements.get(i);
                        entries.add(new BarEntry(i, statement.consumption, statement));
                        // Add a month label only when it differs from the previous one
                        String label = ActionTracker.getInstance().formatDate("dd/MM/yyyy", statement.date, "MMM");
                        // Consecutive statements in the same month share one label. Two statements
                        // in one month and one in the next give two labels for three bars. A month
                        // that comes back after a different month is labelled again.
                        if (lastLabel == null || !lastLabel.equals(label)) {
                            labels.add(label);
                            lastLabel = label;
                        }
                    }
                    // Here the section itself is passed as the click handler, while the light mode
                    // passes a ConsoClickListener.
                    consoSection.bindChartData(labels, entries, consoSection.getDimensionSize(R.dimen.assumption_chart_corner_radius),
                            consoSection.getStringRes(R.string.button_chart_section_assumption_activity), consoSection);
                    consoSection.consoChart.disableScroll();
                } else {
                    // Send mon_espace_conso_light GA event and populate section
                    AnalyticsHelper.getInstance(screen).firebaseAnalytics.logEvent("mon_espace_conso_light", null);
                    List<DashboardResponse.Result.TableauDeBord.DerniersReleves> lastStatements = result.lastStatements;
                    ConsoSection consoSection = ((AssumptionActivity) view).consoSection;
                    // Light mode attaches a marker inflated from view_mini_chart_marker and bound
                    // to this chart.
                    consoSection.consoChart.setMarker(new BarMarkerView(consoSection.getContext(),
                            consoSection.consoChart, R.layout.view_mini_chart_marker));
                    consoSection.axisFormatter.unit = yAxisUnit;
                    consoSection.setTitleValue(result.title);
                    ArrayList<BarEntry> entries = new ArrayList<>();
                    ArrayList<String> labels = new ArrayList<>();
                    for (int i = 0; i < lastStatements.size(); i++) {
                        DashboardResponse.Result.TableauDeBord.DerniersReleves releve = lastStatements.get(i);
                        // Each bar uses the reading's quantity and keeps the reading as entry
                        // data, with exactly one label per bar.
                        entries.add(new BarEntry(i, releve.quantity, releve));
                        labels.add(releve.label);
                    }
                    consoSection.bindChartData(labels, entries, consoSection.getDimensionSize(R.dimen.chart_corner_details_radius),
                            consoSection.getStringRes(R.string.invoice_label_section_assumption_activity),
                            new ConsoClickListener(consoSection));
                    // Scrolling is enabled only in this mode; the statement mode disables it.
                    consoSection.consoChart.enableScroll();
                }

                // Load alert section and banner if needed
                boolean hasAlerts = result.alertsPresent() && result.statementEnabled;
                AlertParentModel model = result.alertes;
                AssumptionActivity activity = (AssumptionActivity) view;
                // There are three outcomes. Statements enabled with alerts shows the section and
                // hides the banner. Enabled without alerts hides the section and shows the banner.
                // Disabled hides both.
                if (hasAlerts) {
                    // The section receives data only when it will be shown; a hidden section keeps
                    // whatever data it had.
                    activity.alertSection.setData(model);
                }
                activity.alertSection.setVisibility(hasAlerts ? View.VISIBLE : View.GONE);
                boolean showBanner = !result.alertsPresent() && result.statementEnabled;
                ((AssumptionActivity) view).alertBanner.setVisibility(showBanner ? View.VISIBLE : View.GONE);

                // The spinner goes off only after the chart, the alert section and the banner have
                // all been updated.
                screen.toggleProgress(screen.contractsComponent.getContainer(), false);
            }
        });
    }
}
