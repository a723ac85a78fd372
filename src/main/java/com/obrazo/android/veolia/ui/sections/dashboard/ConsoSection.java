/*
 * Dashboard section that draws the latest readings as a bar chart and opens the assumption screen
 * from its button. The constructor binds consoChart through ButterKnife and then configures the
 * chart once. That setup covers a gradient renderer with rounded corners, disabled touch and
 * highlight, an index-labelled bottom x axis, a single-label left axis starting at zero, and no
 * right axis or legend. setData later turns each reading into one bar at its list index and
 * replaces the chart data, reusing that configuration.
 */
package com.obrazo.android.veolia.ui.sections.dashboard;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.analytics.AnalyticsHelper;
import app.ui.section.BaseSectionView;
import app.ui.widgets.GradientBarRenderer;
import app.util.VolumeValueFormatter;

import com.obrazo.android.veolia.io.response.DashboardResponse;
import com.obrazo.android.veolia.screens.assumption.view.AssumptionActivity;
import com.obrazo.veolia.med.R;
import com.github.mikephil.charting.charts.BarChart;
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

    // region Attr

    @BindView(R.id.conso_chart)
    public BarChart consoChart;

    // endregion

    // region Lifecycle

    public ConsoSection(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setTitleValue(this.getStringRes(R.string.title_conso_section_dashboard_activity));

        this.setButtonAction(this.getStringRes(R.string.button_conso_section_dashboard_activity), this);

        // Binding has to come before the renderer setup below, because it is what assigns
        // consoChart, through ConsoSection_ViewBinding; this view acts as both target and source.
        ButterKnife.bind(this, this);

        // The renderer gets the chart's animator and viewport handler, so its bars follow animateY
        // and the chart's layout.
        GradientBarRenderer renderer = new GradientBarRenderer(consoChart, consoChart.getAnimator(), consoChart.getViewPortHandler());


        renderer.cornerRadius = getDimensionSize(R.dimen.chart_corner_radius);

        consoChart.setRenderer(renderer);

        consoChart.setDrawBarShadow(false);
        consoChart.setDrawValueAboveBar(true);

        consoChart.getDescription().setEnabled(false);

        // scaling can now only be done on x- and y-axis separately
        consoChart.setPinchZoom(false);

        consoChart.setDrawGridBackground(false);
        consoChart.setHighlightPerTapEnabled(false);
        consoChart.setTouchEnabled(false);


        // X Axis
        XAxis xAxis = consoChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps x labels on whole numbers, matching the integer x values set in
        // setData.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(3);

        // A quarter unit of padding at each end fits the half-width bars set in setData, since
        // each bar extends 0.25 on either side of its index.
        xAxis.setSpaceMax(.25f);
        xAxis.setSpaceMin(.25f);

        xAxis.setTextSize(13f);

        xAxis.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));

        // Y Axis (left side)
        YAxis leftAxis = consoChart.getAxisLeft();
        // Forcing a single label leaves one value mark on the left axis, formatted by
        // VolumeValueFormatter.
        leftAxis.setLabelCount(1,true);
        leftAxis.setAxisLineColor(Color.TRANSPARENT);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        // No top space and a zero minimum make bars start at the baseline and let the tallest one
        // reach the top of the plot.
        leftAxis.setSpaceTop(0f);
        leftAxis.setAxisMinimum(0f);

        leftAxis.setValueFormatter(new VolumeValueFormatter(getContext()));

        // Right AXis
        YAxis rightAxis = consoChart.getAxisRight();
        rightAxis.setXOffset(0f);
        rightAxis.setYOffset(0f);
        rightAxis.setDrawLabels(false);
        rightAxis.setEnabled(false);

        consoChart.setExtraBottomOffset(8f);

        consoChart.getLegend().setEnabled(false);
        // The 1500 ms animation is started here in the constructor, before setData supplies any
        // entries.
        consoChart.animateY(1500);

    }

    // endregion

    // region Overrides

    @Override
    public void onClick(View view) {

        AnalyticsHelper.getInstance((Activity) getContext()).firebaseAnalytics.logEvent("tap_consos_light", null);

        // The Intent is built directly, and it reuses the 4321 request code that AlertSection also
        // passes.
        final Intent intent = new Intent(getContext(), AssumptionActivity.class);
        ((Activity)getContext()).startActivityForResult(intent, 4321);
    }

    @Override
    public View getSectionView() {
        return FrameLayout.inflate(getContext(), R.layout.dashboard_section_conso, null);
    }

    // endregion

    // region Metods

    public void setData(final List<DashboardResponse.Result.TableauDeBord.DerniersReleves> derniersReleves) {

        // Each reading becomes a bar at x = i with its quantity as height; labels keeps the same
        // order, so IndexAxisValueFormatter maps x = i back to labels.get(i).
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();

        for (int i = 0; i < derniersReleves.size(); i++) {
            DashboardResponse.Result.TableauDeBord.DerniersReleves releve = derniersReleves.get(i);
            entries.add(new BarEntry(i, releve.quantity));
            labels.add(releve.label);
        }

        final XAxis xAxis = consoChart.getXAxis();
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));

        // The null label leaves the data set unnamed, which is harmless because the legend is
        // disabled.
        BarDataSet barDataSet = new BarDataSet(entries, null);

        barDataSet.setDrawIcons(false);

        int color = ContextCompat.getColor(getContext(), R.color.graphPrimary);

        // An alpha of 127 out of 255 makes the faded color about half opaque while keeping the
        // red, green and blue of graphPrimary.
        int alpha = 127;
        int fadedColor = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));

        // Colors cycle by entry index: with five readings, bars 0 and 1 are faded, 2 is full, and
        // 3 and 4 are faded again; with three readings only the last bar is full.
        barDataSet.setColors(fadedColor, fadedColor, color);
        // Transparent value text hides the numbers that setDrawValueAboveBar would draw above each
        // bar.
        barDataSet.setValueTextColor(Color.TRANSPARENT);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        // Bars are half an x unit wide, which matches the 0.25 axis padding set in the
        // constructor.
        data.setBarWidth(0.5f);

        consoChart.setData(data);

    }

    // endregion
}
