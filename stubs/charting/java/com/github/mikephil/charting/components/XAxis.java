// Stand-in for the chart library (com.github.mikephil.charting), which no registry serves: only
// what this project calls. The horizontal axis: one label every granularity step, under the
// content area. The spaces are x units added before the first and after the last bar.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    /**
     * The library's default position is TOP, and its enum has more positions; here BOTTOM is the
     * only one.
     */
    protected XAxisPosition mPosition = XAxisPosition.BOTTOM;
    protected float mGranularity = 1f;
    protected float mSpaceMin;
    protected float mSpaceMax;

    public XAxis() {
        // No limit on the labels until a count is set: one under each step.
        mLabelCount = Integer.MAX_VALUE;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public float getSpaceMin() {
        return mSpaceMin;
    }

    public void setSpaceMin(float space) {
        mSpaceMin = space;
    }

    public float getSpaceMax() {
        return mSpaceMax;
    }

    public void setSpaceMax(float space) {
        mSpaceMax = space;
    }
}
