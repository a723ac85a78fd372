/*
 * Consumption section that draws a bar chart with labelled x positions and a button leading to a
 * chart detail screen. The constructor binds consoChart and applies fixed styling through
 * configureChart. Callers then supply bars, labels and the button through bindChartData, and set
 * statement, whose date is passed to the detail screen on tap. While statement is null, a tap does
 * nothing.
 */
package com.obrazo.android.veolia.ui.sections.assumption;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.analytics.AnalyticsHelper;
import app.ui.section.BaseSectionView;
import app.support.IntentFactory;
import app.ui.widgets.GradientBarRenderer;
import app.util.VolumeValueFormatter;

import com.obrazo.android.veolia.io.model.StatementModel;
import com.obrazo.android.veolia.ui.views.CustomBarChart;
import com.obrazo.veolia.med.R;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class ConsoSection extends BaseSectionView implements View.OnClickListener {
    @BindView(R.id.conso_chart)
    public CustomBarChart consoChart;
    public VolumeValueFormatter axisFormatter;
    public StatementModel statement;

    public ConsoSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTitleValue(getStringRes(R.string.title_chart_section_assumption_activity));
        setButtonAction(getStringRes(R.string.button_chart_section_assumption_activity), this);
        // Binding to itself needs conso_chart to already be in this view's hierarchy, or
        // findRequiredView throws. configureChart must come after the bind because it dereferences
        // consoChart.
        ButterKnife.bind(this, this);
        configureChart();
    }

    /**
     * IndexAxisValueFormatter maps an x value n to labels.get(n), so entries are expected to use x
     * = 0..n-1. cornerRadius (pixels) rounds the bars through the renderer.
     */
    public final void bindChartData(List<String> labels, ArrayList<BarEntry> data, int cornerRadius, String buttonValue, OnClickListener buttonListener) {
        // button is the inherited section button; every call rebinds it and forces it visible.
        bindButton(button, buttonValue, buttonListener);
        setButtonVisible(true);
        // Each call builds a fresh renderer that replaces the previous one, so a new cornerRadius
        // applies on the next draw.
        GradientBarRenderer customBarChartRenderer = new GradientBarRenderer(consoChart, consoChart.getAnimator(), consoChart.getViewPortHandler());
        customBarChartRenderer.cornerRadius = cornerRadius;
        consoChart.setRenderer(customBarChartRenderer);
        consoChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        BarDataSet set = new BarDataSet(data, null);
        set.setDrawIcons(false);
        int color = ContextCompat.getColor(getContext(), R.color.graphPrimary);
        // BarDataSet cycles its colors by entry index, so bars alternate between the full color
        // and the same RGB at alpha 127 (about half opacity). Entry 0 is full, entry 1 faded,
        // entry 2 full, and so on.
        int[] colors = new int[]{
                color,
                Color.argb(127, Color.red(color), Color.green(color), Color.blue(color)),
        };
        set.setColors(colors);
        // Transparent value text keeps the numbers above the bars invisible.
        set.setValueTextColor(Color.TRANSPARENT);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f);
        // With one bar per x unit, a width of 0.75 leaves a 0.25 gap between neighbouring bars.
        barData.setBarWidth(0.75f);
        consoChart.setData(barData);
    }

    @Override
    public void onClick(View v) {
        // startActivityIntent is inherited. The analytics event is logged only when navigation
        // happens.
        if (statement != null) {
            AnalyticsHelper.getInstance((Activity) getContext()).logTapChartDetail();
            startActivityIntent(
                    IntentFactory.getInstance().getWaterGraphDetailsActivityIntent(getContext(),
                    statement.date)
            );
        }
    }

    @Override
    public View getSectionView() {
        return FrameLayout.inflate(getContext(), R.layout.assumption_section_conso, null);
    }

    /**
     * Sets the static look of the chart. There is no description, legend, grid background, pinch
     * zoom or scaling, taps still highlight bars, and scrolling is turned on through the custom
     * chart.
     */
    public final void configureChart() {
        consoChart.setDrawBarShadow(false);
        consoChart.setDrawValueAboveBar(true);
        consoChart.getDescription().setEnabled(false);
        consoChart.setHighlightPerTapEnabled(true);
        consoChart.setPinchZoom(false);
        consoChart.setDrawGridBackground(false);
        consoChart.setExtraBottomOffset(8);
        consoChart.setDrawValueAboveBar(true);
        consoChart.setTouchEnabled(true);
        consoChart.setScaleEnabled(false);
        consoChart.getLegend().setEnabled(false);
        consoChart.enableScroll();

        axisFormatter = new VolumeValueFormatter(getContext());

        YAxis leftAxis = consoChart.getAxisLeft();
        leftAxis.setAxisLineColor(Color.TRANSPARENT);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // The left axis starts at zero with no headroom above the tallest bar and shows about four
        // labels formatted by axisFormatter.
        leftAxis.setSpaceTop(0);

        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount(4);
        leftAxis.setDrawGridLines(false);
        leftAxis.setValueFormatter(axisFormatter);

        // Only the left axis is shown; the right one is disabled.
        YAxis rightAxis = consoChart.getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setXOffset(0);
        rightAxis.setYOffset(0);
        rightAxis.setEnabled(false);


        XAxis xAxis = consoChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps x labels on whole numbers, which IndexAxisValueFormatter maps to
        // label indexes. The 0.25 padding on each side keeps the outer bars clear of the edges.
        xAxis.setGranularity(1f);
        xAxis.setSpaceMax(0.25f);
        xAxis.setSpaceMin(0.25f);
        xAxis.setTextSize(10f);
        xAxis.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
    }
}
