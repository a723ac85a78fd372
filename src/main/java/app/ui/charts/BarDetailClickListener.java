/*
 * Handles a tap on the bar chart's marker: it logs a "tap_bar_detail" analytics event through the
 * marker's activity, then clears the highlight so the marker disappears.
 */
package app.ui.charts;

import android.app.Activity;
import android.view.View;

import app.analytics.AnalyticsHelper;

import com.github.mikephil.charting.charts.Chart;

public final class BarDetailClickListener implements View.OnClickListener {
    public final BarMarkerView markerView;
    public final Chart chart;

    public BarDetailClickListener(BarMarkerView markerView, Chart chart) {
        this.markerView = markerView;
        this.chart = chart;
    }

    @Override
    public void onClick(View v) {
        // The marker's context must be an Activity, or this cast throws.
        AnalyticsHelper.getInstance((Activity) markerView.getContext())
                .firebaseAnalytics
                .logEvent("tap_bar_detail", null);
        // Dismiss the marker
        chart.highlightValue(null);
    }
}
