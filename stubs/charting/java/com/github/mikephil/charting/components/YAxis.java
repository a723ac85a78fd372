// Stand-in for the chart library (com.github.mikephil.charting), which no registry serves: only
// what this project calls. A vertical axis: its labels left of the content area, its range from
// the axis minimum (or the data's lowest value) to the data's highest value plus spaceTop percent.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    /** The axis a data set's values are read against. */
    public enum AxisDependency {
        LEFT
    }

    protected YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    protected float mSpaceTop = 10f;
    protected boolean mCustomAxisMin;
    protected float mAxisMinimum;

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public float getSpaceTop() {
        return mSpaceTop;
    }

    /** Percent of the value range left free above the highest value. */
    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    public boolean hasCustomAxisMinimum() {
        return mCustomAxisMin;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    /**
     * Stores no axis range; the library also sets the range to the distance from the axis maximum.
     */
    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }
}
