/*
 * Drives the monthly water chart screen. shiftMonth moves currentMonth one month forward or back
 * and calls loadStatements, which shows a provisional header, turns on the spinner and requests
 * that month's readings for the cached contract. On success the callback rebuilds the header with
 * the month total, turns each statement into one bar and one list row, and binds them to the
 * activity's bar chart and RecyclerView; with no statements both are emptied. currentMonth, held
 * as MM-yyyy text, is the state both methods share, and every use of the view casts it to
 * WaterGraphActivity.
 */
package app.assumption.details.water;

import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.BaseActivity;
import app.cache.ContractCache;
import app.ui.list.StatementAdapter;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.assumption.details.contract.GraphPresenter;
import app.assumption.details.contract.GraphView;
import app.util.ActionTracker;

import com.obrazo.android.veolia.io.body.MonthlyAssumptionBody;
import com.obrazo.android.veolia.io.model.StatementModel;
import com.obrazo.android.veolia.io.response.WaterMontlyResponse;
import com.obrazo.android.veolia.screens.assumption.details.view.WaterGraphActivity;
import com.obrazo.veolia.med.R;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import retrofit2.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Presenter on scrollable water graph screen
 */
public class WaterGraphPresenter implements GraphPresenter {

    // Helpers and attributes
    public String currentMonth;
    public BaseActivity screen;
    /**
     * Every use casts this to WaterGraphActivity, so passing any other GraphView fails on the
     * first load.
     */
    public GraphView view;

    public WaterGraphPresenter(BaseActivity context, GraphView view) {
        this.screen = context;
        this.view = view;
    }

    /**
     * Shift month value and call {@link #loadStatements(boolean)}
     * @param isNext true to go to next month, false to go to previous
     */
    public void shiftMonth(boolean isNext) {
        // Shift month by one, null if the current value can't be parsed
        String shifted;
        // currentMonth must already hold an MM-yyyy value. Adding a month rolls over the year, so
        // month 12 moved forward becomes 01 of the following year.
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("MM-yyyy", Locale.FRENCH).parse(currentMonth));
            calendar.add(Calendar.MONTH, isNext ? 1 : -1);
            shifted = new SimpleDateFormat("MM-yyyy", Locale.FRENCH).format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            // On a parse failure currentMonth becomes null, and the load below still runs with it.
            shifted = null;
        }
        currentMonth = shifted;
        // Passing false moves the chart to its first bar rather than its last once data arrives.
        loadStatements(false);
    }

    /**
     * Load statements for {@link #currentMonth}
     * @param goHighest true to scroll to end after loading
     */
    public final void loadStatements(final boolean goHighest) {
        // Show header (basic), load statements
        final String title = ActionTracker.getInstance().formatDate("MM-yyyy", currentMonth, "MMMM yyyy");
        ((WaterGraphActivity) view).showHeader(title, "", "");
        // The spinner is turned off both in onError and at the end of the result handler.
        screen.toggleProgress(((WaterGraphActivity) view).getActiveContainer(), true);
        // The body pairs the displayed month with the subscription number of the contract held in
        // ContractCache. onSuccess reads currentMonth again rather than keeping the value sent
        // here, so the header follows the field as it is when the response is handled.
        screen.executeTask(ApiClient.service.getMonthlyReadings(new MonthlyAssumptionBody(currentMonth, ContractCache.getInstance().getContract().subscriptionNumber)), new ApiCallback<WaterMontlyResponse>() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void onError(Response<WaterMontlyResponse> response) {
                // Only the spinner is cleared on failure; the provisional header with its empty
                // subtitle and value stays shown.
                screen.toggleProgress(((WaterGraphActivity) view).getActiveContainer(), false);
            }
            /**
             * {@inheritDoc}
             */
            @Override
            public void onSuccess(Response<WaterMontlyResponse> response) {
                // Show header, reset chart if needed
                final WaterMontlyResponse.Result result = response.body().result;
                WaterGraphActivity activity = (WaterGraphActivity) view;
                String headerDate = ActionTracker.getInstance().formatDate("MM-yyyy", currentMonth, "MMMM yyyy");
                String headerSub = ActionTracker.getInstance().formatUnit(false, result.unit);
                // A total of zero or less, for example 0.0, shows the no_data_water_graph_activity
                // text instead of a number followed by its unit.
                String headerValue = result.total > 0.0f ? String.format("%s %s", ActionTracker.getInstance().formatNumber(result.total), ActionTracker.getInstance().formatUnit(false, result.totalUnit)) : screen.getString(R.string.no_data_water_graph_activity);
                activity.showHeader(headerDate, headerSub, headerValue);
                List<StatementModel> statements = result.statements;

                // Check if there are statements, handle if there is
                RecyclerView recyclerView;
                StatementAdapter adapter;
                // A null list and an empty list both take the else branch, which empties the chart
                // and the list.
                if (statements != null && statements.size() > 0) {

                    // Create entries for each statement value
                    final String unit = result.unit;
                    List<BarEntry> entries = new ArrayList<>();
                    List<String> dataSetLabels = new ArrayList<>();
                    String axisUnit = ActionTracker.getInstance().formatUnit(true, unit);
                    String contentUnit = ActionTracker.getInstance().formatUnit(false, unit);
                    for (int i = 0; i < statements.size(); i++) {
                        // Labels are one-based and padded to two digits: index 0 gives 01, and
                        // index 9 gives 10.
                        String label = String.valueOf(i + 1);
                        if (i + 1 < 10) label = String.format("0%s", label);
                        dataSetLabels.add(label);
                        StatementModel statement = statements.get(i);
                        // Each statement's unit is replaced with the non-axis unit text before the
                        // statement is stored as bar data and passed to the adapter.
                        statement.unit = contentUnit;
                        // x equals the list index, which the axis formatter maps back to the label
                        // at that position.
                        entries.add(new BarEntry(i, statement.consumption, statement));
                    }

                    // Create data sets for chart
                    ArrayList<IBarDataSet> barDataSets = new ArrayList<>();

                    // Loop on data values to create sets
                    for (int i = 0; i < entries.size(); i++) {
                        // Each bar gets its own data set, so every bar can carry its own colour
                        // and opacity.
                        List<BarEntry> current = new ArrayList<>();
                        BarEntry entry = entries.get(i);
                        String label = String.valueOf(i + 1);
                        StatementModel statement = (StatementModel) entry.getData();
                        // Statements for which isReelType is true use graphPrimary; all others use
                        // graphSecondary.
                        int colorRes = statement.isReelType() ? R.color.graphPrimary : R.color.graphSecondary;
                        int color = ContextCompat.getColor(screen, colorRes);
                        // Half-transparent bar for the current month
                        int activeOpacity = ActionTracker.getInstance().isCurrentMonth("dd/MM/yyyy", statement.date) ? 127 : 255;
                        current.add(entry);
                        if (i + 1 < 10) label = String.format("0%s", label);
                        BarDataSet barSet = new BarDataSet(current, label);
                        barSet.setDrawIcons(false);
                        // Alpha 127 of 255 gives about half opacity. Only the alpha channel
                        // differs for the current month; the RGB values come from the resource
                        // colour.
                        barSet.setColor(Color.argb(activeOpacity, Color.red(color), Color.green(color), Color.blue(color)));
                        barSet.setHighLightAlpha(activeOpacity);
                        barSet.setHighLightColor(color);
                        // Value text is drawn transparent, so no numbers appear above the bars.
                        barSet.setValueTextColor(Color.TRANSPARENT);
                        barDataSets.add(barSet);
                    }

                    // Prepare bar data sets
                    BarData barData = new BarData(barDataSets);
                    barData.setValueTextSize(10f);
                    // Bars sit one x unit apart, so a width of 0.92 leaves a small gap between
                    // neighbours.
                    barData.setBarWidth(0.92f);

                    // Post list to view
                    int scrollX = goHighest ? barDataSets.size() : 0;
                    activity.valueFormatter.unit = axisUnit;
                    activity.barChart.invalidate();
                    activity.barChart.clear();
                    // The formatter receives the data set labels in order, so x value 3 is shown
                    // as 04.
                    activity.barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(barData.getDataSetLabels()));
                    activity.barChart.setData(barData);
                    // At most 7.5 bars are visible at once; with more statements the chart scrolls
                    // horizontally.
                    activity.barChart.setVisibleXRangeMaximum(7.5f);
                    // With goHighest the view moves to x equal to the set count, just past the
                    // last bar, so the right end is shown. For example, 30 statements move it to x
                    // 30; otherwise it starts at 0.
                    activity.barChart.moveViewToX(scrollX);
                    final String rowUnit = ActionTracker.getInstance().formatUnit(true, result.unit);
                    recyclerView = activity.recyclerView;
                    // List rows use the axis-style unit text, while the statements behind the bars
                    // carry the non-axis text set above.
                    adapter = new StatementAdapter(activity, rowUnit, statements);
                } else {
                    // Clear chart data if any and clear recycler by posting an empty list
                    activity.barChart.invalidate();
                    activity.barChart.clear();
                    // Setting null data and then notifying the chart drops the previous month's
                    // bars.
                    activity.barChart.setData(null);
                    activity.barChart.notifyDataSetChanged();
                    final String rowUnit = ActionTracker.getInstance().formatUnit(true, result.unit);
                    recyclerView = activity.recyclerView;
                    // An empty list still gets a new adapter, so rows from the previous month are
                    // removed.
                    adapter = new StatementAdapter(activity, rowUnit, new ArrayList<StatementModel>());
                }
                recyclerView.setAdapter(adapter);
                // The spinner is turned off only after the chart and the adapter have both been
                // updated.
                screen.toggleProgress(((WaterGraphActivity) view).getActiveContainer(), false);
            }
        });
    }
}
