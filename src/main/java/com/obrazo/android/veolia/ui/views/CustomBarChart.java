/*
 * Bar chart that gives a displayed BarMarkerView first claim on touches that land on it. All other
 * touches go to the library's default chart handling.
 */
package com.obrazo.android.veolia.ui.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.ui.charts.BarMarkerView;

import com.github.mikephil.charting.charts.BarChart;

public class CustomBarChart extends BarChart {

    public CustomBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    // Touches inside a visible marker are handed to the marker instead of the chart.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A marker is on screen only when one is set, marker drawing is enabled and some value is
        // highlighted.
        boolean markerShown = (mMarker != null && isDrawMarkersEnabled() && valuesToHighlight());
        if (markerShown && getMarker() instanceof BarMarkerView) {
            BarMarkerView marker = (BarMarkerView) getMarker();
            float posX = marker.offsetX;
            // The hit area is the marker's offset plus its measured size, truncated to whole
            // pixels.
            Rect rect = new Rect((int) posX, (int) marker.offsetY,
                    (int) posX + marker.getWidth(), (int) marker.offsetY + marker.getHeight());
            if (rect.contains((int) event.getX(), (int) event.getY())) {
                marker.dispatchTouchEvent(event);
                return true;
            }
        }

        return super.onTouchEvent(event);
    }
}
