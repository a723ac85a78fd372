// Stand-in for the chart library (com.github.mikephil.charting), which no registry serves: only
// what this project calls. Maps chart values to pixels: the visible x range and the y range of
// the data are stretched over the content area, y growing upwards.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    protected float mXMin;
    protected float mXRange = 1f;
    protected float mYMin;
    protected float mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Set by the chart from its visible x range and its y axis range. */
    public void prepareMatrix(float xMin, float xRange, float yMin, float yRange) {
        mXMin = xMin;
        // A zero or negative range counts as 1 here; the library's matrix uses a scale of 0 for a
        // zero range and also applies zoom and pan.
        mXRange = xRange > 0f ? xRange : 1f;
        mYMin = yMin;
        mYRange = yRange > 0f ? yRange : 1f;
    }

    public float xValueToPixel(float x) {
        return mViewPortHandler.contentLeft() + (x - mXMin) / mXRange * mViewPortHandler.contentWidth();
    }

    public float yValueToPixel(float y) {
        return mViewPortHandler.contentBottom() - (y - mYMin) / mYRange * mViewPortHandler.contentHeight();
    }

    public float xPixelToValue(float px) {
        return mXMin + (px - mViewPortHandler.contentLeft()) / mViewPortHandler.contentWidth() * mXRange;
    }

    /** Converts x, y pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = xValueToPixel(pts[i]);
            pts[i + 1] = yValueToPixel(pts[i + 1]);
        }
    }

    public void rectValueToPixel(RectF r) {
        r.left = xValueToPixel(r.left);
        r.right = xValueToPixel(r.right);
        r.top = yValueToPixel(r.top);
        r.bottom = yValueToPixel(r.bottom);
    }
}
