// Stand-in for the chart library (com.github.mikephil.charting), which no registry serves: only
// what this project calls. A bar chart: it lays out its content area inside the axis labels,
// maps its data's x range (or the visible part of it) and y range over that area, draws the
// bars through its renderer, the axes' labels through their formatters, the highlighted bar and
// the marker. Settings it does not draw (values above the bars, the grid background, pinch zoom)
// are only kept.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public class BarChart extends Chart implements BarDataProvider {
    protected BarData mData;
    protected BarChartRenderer mRenderer;
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected final Transformer mTransformer;
    protected boolean mDrawBarShadow;
    protected boolean mDrawValueAboveBar = true;
    protected boolean mDrawGridBackground;
    protected boolean mPinchZoom;
    protected float mVisibleXRangeMaximum = Float.MAX_VALUE;
    /** The left edge asked for by moveViewToX or a drag, kept within the data at layout. */
    protected float mViewLeftX = -Float.MAX_VALUE;
    protected float mVisibleXMin;
    protected float mVisibleXRange;
    protected float mYMin;
    protected float mYMax;
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final Paint mGridPaint = new Paint();

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTransformer = new Transformer(mViewPortHandler);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
        mGridPaint.setColor(Color.rgb(224, 224, 224));
    }

    public void setRenderer(BarChartRenderer renderer) {
        mRenderer = renderer;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    /** Kept for its settings: the stand-in draws values against the left axis only. */
    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** New data drops the highlight. Null shows the no-data text. */
    public void setData(BarData data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    /** The chart reads its data anew at each layout: this only redraws. */
    public void notifyDataSetChanged() {
        // The library recomputes its ranges here and leaves the redraw to a later invalidate().
        // This stub invalidates at once.
        invalidate();
    }

    /** At most this many x units are visible; the rest is reached by scrolling. */
    public void setVisibleXRangeMaximum(float range) {
        // This stub keeps the range and applies it at every layout, so here it may come before
        // setData. The library turns it into a scale from the current data's range, so there it
        // must follow setData.
        mVisibleXRangeMaximum = range;
        invalidate();
    }

    /** Puts x at the left edge of the visible range, as far as the data allows. */
    public void moveViewToX(float x) {
        mViewLeftX = x;
        invalidate();
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        // The axis argument is ignored, so both axes share one transformer mapped to the left
        // axis's range. The library keeps a separate transformer per axis.
        return mTransformer;
    }

    /** No axis of the stand-in can be inverted. */
    @Override
    public boolean isInverted(YAxis.AxisDependency axis) {
        return false;
    }

    @Override
    protected boolean hasData() {
        // Data with no entries counts as none here and shows the no-data text. The library shows
        // that text only when the data is null and otherwise draws empty axes.
        return mData != null && mData.getEntryCount() > 0;
    }

    /**
     * The x range runs from the first bar's left edge less spaceMin to the last bar's right edge
     * plus spaceMax; the y range from the axis minimum (else the lowest value, or 0) to the
     * highest value plus spaceTop percent. The content area leaves room for the labels.
     */
    protected void layoutChart() {
        float half = mData.getBarWidth() / 2f;
        float xMin = mData.getXMin() - half - mXAxis.getSpaceMin();
        float xMax = mData.getXMax() + half + mXAxis.getSpaceMax();
        mVisibleXRange = Math.min(xMax - xMin, mVisibleXRangeMaximum);
        mVisibleXMin = Math.max(xMin, Math.min(mViewLeftX, xMax - mVisibleXRange));
        mYMin = mAxisLeft.hasCustomAxisMinimum() ? mAxisLeft.getAxisMinimum() : Math.min(0f, mData.getYMin());
        float yMax = Math.max(mData.getYMax(), mYMin);
        mYMax = yMax + (yMax - mYMin) * mAxisLeft.getSpaceTop() / 100f;
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }

        float padding = Utils.convertDpToPixel(5f);
        float left = padding;
        float top = padding;
        if (drawsLabels(mAxisLeft)) {
            applyLabelStyle(mAxisLeft);
            float widest = 0f;
            for (float value : yLabelValues()) {
                widest = Math.max(widest, mLabelPaint.measureText(mAxisLeft.getValueFormatter().getAxisLabel(value, mAxisLeft)));
            }
            left += widest + Utils.convertDpToPixel(mAxisLeft.getXOffset());
            top += textHeight() / 2f;
        }
        float bottom = padding + Utils.convertDpToPixel(mExtraBottomOffset);
        if (drawsLabels(mXAxis)) {
            applyLabelStyle(mXAxis);
            bottom += textHeight() + Utils.convertDpToPixel(mXAxis.getYOffset());
        }
        mViewPortHandler.setContentRect(left, top, getWidth() - padding, getHeight() - bottom);
        mTransformer.prepareMatrix(mVisibleXMin, mVisibleXRange, mYMin, mYMax - mYMin);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        layoutChart();
        if (mAxisLeft.isEnabled()) {
            drawYAxis(canvas);
        }
        if (mXAxis.isEnabled()) {
            drawXAxis(canvas);
        }
        int saved = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(canvas);
        if (valuesToHighlight()) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        canvas.restoreToCount(saved);
        drawMarkers(canvas);
    }

    private void drawYAxis(Canvas canvas) {
        applyLabelStyle(mAxisLeft);
        mLabelPaint.setTextAlign(Paint.Align.RIGHT);
        float labelX = mViewPortHandler.contentLeft() - Utils.convertDpToPixel(mAxisLeft.getXOffset());
        for (float value : yLabelValues()) {
            float y = mTransformer.yValueToPixel(value);
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mGridPaint);
            }
            if (mAxisLeft.isDrawLabelsEnabled()) {
                canvas.drawText(mAxisLeft.getValueFormatter().getAxisLabel(value, mAxisLeft), labelX, y + textHeight() / 2f, mLabelPaint);
            }
        }
        mLinePaint.setColor(mAxisLeft.getAxisLineColor());
        canvas.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(),
                mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(), mLinePaint);
    }

    /** One label each granularity step in view, fewer when a label count caps them, none overlapping. */
    private void drawXAxis(Canvas canvas) {
        mLinePaint.setColor(mXAxis.getAxisLineColor());
        canvas.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(),
                mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mLinePaint);
        applyLabelStyle(mXAxis);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        float step = mXAxis.getGranularity() > 0f ? mXAxis.getGranularity() : 1f;
        float first = (float) Math.ceil(mVisibleXMin / step) * step;
        int positions = (int) Math.floor((mVisibleXMin + mVisibleXRange - first) / step) + 1;
        if (positions > mXAxis.getLabelCount()) {
            step *= (float) Math.ceil((double) positions / mXAxis.getLabelCount());
        }
        float labelY = mViewPortHandler.contentBottom() + Utils.convertDpToPixel(mXAxis.getYOffset()) + textHeight();
        float lastRight = -Float.MAX_VALUE;
        for (int k = 0; first + k * step <= mVisibleXMin + mVisibleXRange; k++) {
            float value = first + k * step;
            float x = mTransformer.xValueToPixel(value);
            if (mXAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mGridPaint);
            }
            String label = mXAxis.getValueFormatter().getAxisLabel(value, mXAxis);
            float width = mLabelPaint.measureText(label);
            if (!mXAxis.isDrawLabelsEnabled() || label.isEmpty() || x - width / 2f < lastRight) {
                continue;
            }
            canvas.drawText(label, x, labelY, mLabelPaint);
            lastRight = x + width / 2f;
        }
    }

    /** The left axis labels, evenly spread from the top of the range down; one label is the top. */
    private float[] yLabelValues() {
        int count = Math.max(mAxisLeft.getLabelCount(), 1);
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = count == 1 ? mYMax : mYMax - i * (mYMax - mYMin) / (count - 1);
        }
        return values;
    }

    private boolean drawsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private void applyLabelStyle(AxisBase axis) {
        mLabelPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
        mLabelPaint.setColor(axis.getTextColor());
        mLabelPaint.setTypeface(axis.getTypeface());
    }

    private float textHeight() {
        Paint.FontMetrics metrics = mLabelPaint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    /** The bar whose x is nearest the tap, when the tap falls inside the content area. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (!hasData()) {
            return null;
        }
        layoutChart();
        if (!mViewPortHandler.getContentRect().contains(x, y)) {
            return null;
        }
        float value = mTransformer.xPixelToValue(x);
        Highlight nearest = null;
        float distance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry entry = set.getEntryForIndex(j);
                if (Math.abs(entry.getX() - value) < distance) {
                    distance = Math.abs(entry.getX() - value);
                    nearest = new Highlight(entry.getX(), entry.getY(), i);
                }
            }
        }
        return nearest;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        if (mData == null || highlight.getDataSetIndex() >= mData.getDataSetCount()) {
            return null;
        }
        IBarDataSet set = mData.getDataSetByIndex(highlight.getDataSetIndex());
        for (int j = 0; j < set.getEntryCount(); j++) {
            if (set.getEntryForIndex(j).getX() == highlight.getX()) {
                return set.getEntryForIndex(j);
            }
        }
        return null;
    }

    /** The top middle of the highlighted bar. */
    @Override
    protected MPPointF getMarkerPosition(Highlight highlight) {
        float x = mTransformer.xValueToPixel(highlight.getX());
        if (!mViewPortHandler.isInBoundsLeft(x) || !mViewPortHandler.isInBoundsRight(x)) {
            return null;
        }
        return new MPPointF(x, mTransformer.yValueToPixel(Math.max(highlight.getY(), 0f) * mAnimator.getPhaseY()));
    }

    @Override
    protected void dragBy(float dx) {
        mViewLeftX = mVisibleXMin - dx / mViewPortHandler.contentWidth() * mVisibleXRange;
        invalidate();
    }
}
