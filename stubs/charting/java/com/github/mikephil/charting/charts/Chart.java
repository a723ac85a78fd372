// Stand-in for the chart library (com.github.mikephil.charting), which no registry serves: only
// what this project calls. What a chart view does whatever its data: the content area, the
// entrance animation, the no-data text, taps that highlight a value, drags that scroll it
// sideways, and the marker drawn at the highlighted value. Zooming, the description and the
// legend are not rebuilt: their settings are only kept.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart extends ViewGroup {
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final ChartAnimator mAnimator;
    protected final ComponentBase mDescription = new ComponentBase();
    protected final ComponentBase mLegend = new ComponentBase();
    protected MarkerView mMarker;
    protected boolean mDrawMarkers = true;
    protected Highlight[] mIndicesToHighlight;
    /**
     * This stub starts with an empty text, so nothing shows until setNoDataText is called. The
     * library has a default text of its own.
     */
    protected String mNoDataText = "";
    protected final Paint mNoDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTapEnabled = true;
    protected boolean mDragEnabled = true;
    protected boolean mScaleEnabled = true;
    protected float mExtraBottomOffset;
    private final int mTouchSlop;
    private float mTouchStartX;
    private float mLastTouchX;
    private boolean mDragging;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mAnimator = new ChartAnimator(animation -> postInvalidate());
        // This stub draws the text in black. The library uses an orange of its own unless
        // setNoDataTextColor is called.
        mNoDataPaint.setColor(Color.BLACK);
        mNoDataPaint.setTextAlign(Paint.Align.CENTER);
        mNoDataPaint.setTextSize(Utils.convertDpToPixel(12f));
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** True when there is something to draw; otherwise the no-data text shows. */
    protected abstract boolean hasData();

    /** Lays out the content area and draws the data, axes, highlight and marker. */
    protected abstract void drawChart(Canvas canvas);

    /** The value nearest to a tap at (x, y) in pixels, or null outside the content area. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** The entry a highlight stands for, or null. */
    protected abstract Entry getEntryForHighlight(Highlight highlight);

    /** Where in pixels the marker of a highlight goes, or null when it is out of view. */
    protected abstract MPPointF getMarkerPosition(Highlight highlight);

    /** Moves the visible range by dx pixels (dragging right shows what is left). */
    protected abstract void dragBy(float dx);

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // No child views: everything is drawn.
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasData()) {
            if (!mNoDataText.isEmpty()) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mNoDataPaint);
            }
            return;
        }
        drawChart(canvas);
    }

    /** Draws the marker at each highlighted value in view, after refreshing it with the entry. */
    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || !isDrawMarkersEnabled() || !valuesToHighlight()) {
            return;
        }
        for (Highlight highlight : mIndicesToHighlight) {
            Entry entry = getEntryForHighlight(highlight);
            MPPointF position = getMarkerPosition(highlight);
            if (entry == null || position == null) {
                continue;
            }
            mMarker.refreshContent(entry, highlight);
            mMarker.draw(canvas, position.x, position.y);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasData()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = event.getX();
                mLastTouchX = event.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragEnabled && (mDragging || Math.abs(event.getX() - mTouchStartX) > mTouchSlop)) {
                    if (!mDragging && getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    mDragging = true;
                    dragBy(event.getX() - mLastTouchX);
                    mLastTouchX = event.getX();
                }
                break;
            // Scrolling stops when the finger lifts. In the library a drag keeps decelerating by
            // default.
            case MotionEvent.ACTION_UP:
                if (!mDragging && mHighlightPerTapEnabled) {
                    // A tap here always highlights the nearest bar, or clears the highlight
                    // outside the content area. The library also clears it when the value already
                    // highlighted is tapped again.
                    highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()));
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Highlights one value, or none with null, and redraws. */
    public void highlightValue(Highlight highlight) {
        mIndicesToHighlight = highlight == null ? null : new Highlight[]{highlight};
        invalidate();
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    public boolean isDrawMarkersEnabled() {
        return mDrawMarkers;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public ComponentBase getDescription() {
        return mDescription;
    }

    public ComponentBase getLegend() {
        return mLegend;
    }

    public void setNoDataText(String text) {
        mNoDataText = text != null ? text : "";
    }

    public void setNoDataTextColor(int color) {
        mNoDataPaint.setColor(color);
    }

    public void setNoDataTextTypeface(Typeface typeface) {
        mNoDataPaint.setTypeface(typeface);
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    /** Lets a sideways drag scroll the visible range. */
    public void enableScroll() {
        // In the library enableScroll and disableScroll only tell the parent view whether it may
        // intercept touches, and the chart's own dragging is left alone. Here they switch the
        // chart's sideways drag on and off instead.
        mDragEnabled = true;
    }

    public void disableScroll() {
        mDragEnabled = false;
    }

    /** dp added below the x axis labels. */
    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    /** Grows the bars from zero over the given time. */
    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis);
    }
}
