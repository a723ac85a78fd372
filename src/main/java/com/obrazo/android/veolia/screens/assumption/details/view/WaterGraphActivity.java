/*
 * Shows the water consumption of one month, either as a bar chart or as a list, and a toggle picks
 * which one is visible. onCreate binds the views, creates a WaterGraphPresenter and sets its
 * currentMonth from the intent or from today's date. It then styles an empty chart and asks the
 * presenter to load statements. After that, the month chevrons drive the presenter through
 * shiftMonth. The switch state decides which of the chart and the list is visible:
 * getActiveContainer reads it and onCheckedChanged applies it.
 */
package com.obrazo.android.veolia.screens.assumption.details.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.analytics.AnalyticsHelper;
import app.assumption.details.contract.GraphPresenter;
import app.assumption.details.contract.GraphView;
import app.assumption.details.listener.WaterGraphInfoListener;
import app.assumption.details.water.WaterGraphPresenter;
import app.ui.charts.BarMarkerView;
import app.ui.widgets.GradientBarRenderer;
import app.ui2.BaseTitleActivity;
import app.util.ActionTracker;
import app.util.VolumeValueFormatter;

import com.obrazo.android.veolia.ui.views.CustomBarChart;
import com.obrazo.veolia.med.R;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * La vue de la courbe mensuelle.
 */
public class WaterGraphActivity extends BaseTitleActivity implements GraphView,
        CompoundButton.OnCheckedChangeListener {
    /**
     * Le sélecteur d'affichage tableau ou graphique.
     */
    @BindView(R.id.view_switch)
    public SwitchCompat switchView;

    /**
     * Le texte de la date.
     */
    @BindView(R.id.date)
    public AppCompatTextView date;

    /**
     * Le texte de la quantité consommée.
     */
    @BindView(R.id.quantity)
    public AppCompatTextView quantity;

    /**
     * L'unité des valeurs du graphe.
     */
    @BindView(R.id.chart_unit)
    public AppCompatTextView chartUnit;

    /**
     * Le graphique.
     */
    @BindView(R.id.bar_chart)
    public CustomBarChart barChart;

    /**
     * La liste affichée si le graphique n'est pas choisi.
     */
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * Le presenter appelé par cet écran.
     */
    public GraphPresenter presenter;

    /**
     * Le formateur des valeurs du graphe.
     */
    public VolumeValueFormatter valueFormatter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be bound before any line below touches them, because the binding throws if a
        // required id is not found under the window's decor view.
        ButterKnife.bind(this, getWindow().getDecorView());
        // The concrete type is kept in a local variable so that currentMonth can be set and
        // loadStatements called on it; the field only exposes the GraphPresenter interface.
        WaterGraphPresenter graphPresenter = new WaterGraphPresenter(this, this);
        presenter = graphPresenter;
        AnalyticsHelper.getInstance(this).firebaseAnalytics.logEvent("suivi_consos", null);

        // Mois affiché : celui transmis par l'intent, sinon le mois courant
        String month = getIntent().getStringExtra("date_intent");
        if (month != null) {
            // Converts a day/month/year extra into the month-year form the presenter works with,
            // which drops the day.
            month = ActionTracker.getInstance().formatDate("dd/MM/yyyy", month, "MM-yyyy");
        }
        // The null check runs again after conversion, so a missing extra and a null result from
        // formatDate both fall back to the current month in the same month-year pattern.
        if (month == null) {
            month = new SimpleDateFormat("MM-yyyy", Locale.FRENCH).format(Calendar.getInstance().getTime());
        }
        // Set before loadStatements so that the first load targets this month.
        graphPresenter.currentMonth = month;

        // Attaching the listener does not fire it, so the layout decides whether the chart or the
        // list shows first, until the switch changes.
        switchView.setOnCheckedChangeListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setRightHeaderIcon(R.drawable.ic_info, new WaterGraphInfoListener(this));
        header.setElevation(0);
        // Replaces the chart's default renderer. It gets the chart's own animator and viewport
        // handler, so animation and drawing bounds stay shared with the chart.
        GradientBarRenderer gradientBarRenderer = new GradientBarRenderer(barChart,
                barChart.getAnimator(), barChart.getViewPortHandler());

        gradientBarRenderer.cornerRadius = getResources()
                .getDimensionPixelSize(R.dimen.chart_corner_details_radius);

        barChart.setRenderer(gradientBarRenderer);
        barChart.setNoDataText(getString(R.string.chart_data_not_available_water_graph_activity));
        barChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.defaultTextColor));
        barChart.setNoDataTextTypeface(ResourcesCompat.getFont(this, R.font.roboto_bold));
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        barChart.setHighlightPerTapEnabled(true);
        barChart.setTouchEnabled(true);
        // Zoom is off and scrolling is on, so the user pans across bars at a fixed scale; tapping
        // a bar highlights it and shows the BarMarkerView set below.
        barChart.setScaleEnabled(false);
        barChart.getLegend().setEnabled(false);
        barChart.enableScroll();
        barChart.setDrawGridBackground(false);
        barChart.animateY(1000);
        barChart.setExtraBottomOffset(8);
        barChart.setMarker(new BarMarkerView(this, barChart, R.layout.view_chart_marker));

        int axisColor = ContextCompat.getColor(this, R.color.strokeColor);
        YAxis yAxis = barChart.getAxisLeft();

        yAxis.setAxisLineColor(axisColor);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // With no headroom and a fixed minimum of zero, the left axis runs from 0 up to the
        // largest bar value.
        yAxis.setSpaceTop(0);
        yAxis.setAxisMinimum(0f);
        yAxis.setTextColor(ContextCompat.getColor(this, R.color.defaultTextColor));
        yAxis.setTextSize(14f);
        valueFormatter = new VolumeValueFormatter(this);
        yAxis.setValueFormatter(valueFormatter);

        YAxis rightAxis = barChart.getAxisRight();

        rightAxis.setDrawLabels(false);
        rightAxis.setXOffset(0f);
        rightAxis.setYOffset(0f);
        // Only the left axis is shown; the right one is disabled, along with its labels and
        // offsets.
        rightAxis.setEnabled(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setAxisLineColor(axisColor);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.graphPrimary));
        xAxis.setTextSize(14f);
        xAxis.setTypeface(ResourcesCompat.getFont(this, R.font.roboto_bold));
        xAxis.setSpaceMin(0.6f);
        // The chart starts with no data, so the no-data text, colour and font set above show until
        // the presenter supplies entries.
        barChart.invalidate();
        barChart.clear();
        barChart.setData(null);
        barChart.notifyDataSetChanged();

        // Starts the first load, for the month set above.
        graphPresenter.loadStatements(true);
    }

    @OnClick(R.id.chevron_left)
    public void onChevronLeftClicked() {
        AnalyticsHelper.getInstance(this).firebaseAnalytics
                .logEvent("tap_precedent_mois", null);
        // false steps back one month; the right chevron passes true to step forward.
        presenter.shiftMonth(false);
    }

    @OnClick(R.id.chevron_right)
    public void onChevronRightClicked() {
        AnalyticsHelper.getInstance(this).firebaseAnalytics
                .logEvent("tap_suivant_mois", null);
        presenter.shiftMonth(true);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.title_water_graph_activity);
    }

    @Override
    public int getBodyLayoutResId() {
        return R.layout.activity_water_graph;
    }

    /**
     * Follows the same rule that onCheckedChanged uses for visibility: the chart when the switch
     * is checked, otherwise the list.
     */
    public ViewGroup getActiveContainer() {
        if (switchView.isChecked()) {
            return barChart;
        }

        return recyclerView;
    }

    @SuppressLint("SetTextI18n")
    public void showHeader(String startDate, String unit, String volume) {
        // Capitalises only the first character and lowercases the rest in the default locale, so
        // 'aBC dEF' becomes 'Abc def'. startDate must be non-null and non-empty, since
        // substring(0, 1) throws on an empty string.
        String uppercase = startDate.substring(0, 1).toUpperCase();
        String lowercase = startDate.substring(1).toLowerCase();
        date.setText(uppercase + lowercase);
        quantity.setText(volume);
        chartUnit.setText(unit);
    }

    @OnClick(R.id.graph_image)
    public void onGraphIconClicked() {
        // setChecked notifies onCheckedChanged only when the state actually changes, so tapping
        // the graph icon while the graph is already shown logs nothing.
        switchView.setChecked(true);
    }

    @OnClick(R.id.table_image)
    public void onTableIconClicked() {
        switchView.setChecked(false);
    }

    @Override
    public String getButtonLabel() {
        return null;
    }

    @Override
    public void onButtonClick() {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        // The unit label belongs to the chart and is shown and hidden with it, and each direction
        // of the toggle logs its own analytics event.
        if (checked) {
            AnalyticsHelper.getInstance(this).firebaseAnalytics.logEvent(
                    "tap_switch_graph", null);
            recyclerView.setVisibility(View.GONE);
            barChart.setVisibility(View.VISIBLE);
            chartUnit.setVisibility(View.VISIBLE);
        } else {
            AnalyticsHelper.getInstance(this).firebaseAnalytics.logEvent(
                    "tap_switch_tableau", null);
            barChart.setVisibility(View.GONE);
            chartUnit.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
