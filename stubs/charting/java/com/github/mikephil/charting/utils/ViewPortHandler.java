// Stand-in for the chart library (com.github.mikephil.charting), which no registry serves: only
// what this project calls. The chart's content area: the part of the view the data is drawn in,
// inside the axis labels.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();

    /** Set by the chart each time it lays itself out. */
    public void setContentRect(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, right, bottom);
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    /** True when x (pixels) is not left of the content area. */
    public boolean isInBoundsLeft(float x) {
        // Exact here; the library allows one pixel of slack on both edges.
        return x >= mContentRect.left;
    }

    /** True when x (pixels) is not right of the content area. */
    public boolean isInBoundsRight(float x) {
        return x <= mContentRect.right;
    }
}
