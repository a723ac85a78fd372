// Stand-in for the chart library (com.github.mikephil.charting), which no registry serves: only
// what this project calls. Draws a bar chart's sets, one rectangle a bar, and the highlighted
// bar over them.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer {
    protected BarDataProvider mChart;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected BarBuffer[] mBarBuffers;
    protected Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mShadowPaint = new Paint();
    protected Paint mBarBorderPaint = new Paint();
    protected Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mRenderPaint.setStyle(Paint.Style.FILL);
        mShadowPaint.setStyle(Paint.Style.FILL);
        mBarBorderPaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setStyle(Paint.Style.FILL);
    }

    /** One buffer a set, sized for its bars. */
    public void initBuffers() {
        BarData data = mChart.getBarData();
        mBarBuffers = new BarBuffer[data.getDataSetCount()];
        for (int i = 0; i < mBarBuffers.length; i++) {
            mBarBuffers[i] = new BarBuffer(data.getDataSetByIndex(i).getEntryCount() * 4);
        }
    }

    public void drawData(Canvas canvas) {
        BarData data = mChart.getBarData();
        // The library's drawData never rebuilds buffers; there, the chart calls initBuffers when
        // its data changes.
        if (!buffersFit(data)) {
            initBuffers();
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (set.getEntryCount() > 0) {
                drawDataSet(canvas, set, i);
            }
        }
    }

    private boolean buffersFit(BarData data) {
        if (mBarBuffers == null || mBarBuffers.length != data.getDataSetCount()) {
            return false;
        }
        for (int i = 0; i < mBarBuffers.length; i++) {
            if (mBarBuffers[i].buffer.length != data.getDataSetByIndex(i).getEntryCount() * 4) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike the library, this draws no shadow even when isDrawBarShadowEnabled is true, no border
     * or gradient, and it does not skip bars outside the content area.
     */
    public void drawDataSet(Canvas canvas, IBarDataSet set, int index) {
        Transformer transformer = mChart.getTransformer(set.getAxisDependency());
        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(mAnimator.getPhaseX(), mAnimator.getPhaseY());
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(set.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.feed(set);
        transformer.pointValuesToPixel(buffer.buffer);
        for (int j = 0; j < buffer.size(); j += 4) {
            mRenderPaint.setColor(set.getColor(j / 4));
            canvas.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], mRenderPaint);
        }
    }

    /** The highlighted bar, in its set's highlight colour and alpha. */
    public void drawHighlighted(Canvas canvas, Highlight[] highlights) {
        BarData data = mChart.getBarData();
        for (Highlight highlight : highlights) {
            if (highlight.getDataSetIndex() >= data.getDataSetCount()) {
                continue;
            }
            IBarDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
            float half = data.getBarWidth() / 2f;
            // Takes y from the highlight; the library uses the y of the set's entry at that x and
            // skips a highlight that has no such entry.
            float y = highlight.getY() * mAnimator.getPhaseY();
            RectF rect = new RectF(highlight.getX() - half, Math.max(y, 0f), highlight.getX() + half, Math.min(y, 0f));
            mChart.getTransformer(set.getAxisDependency()).rectValueToPixel(rect);
            int color = set.getHighLightColor();
            mHighlightPaint.setColor(Color.argb(set.getHighLightAlpha(), Color.red(color), Color.green(color), Color.blue(color)));
            canvas.drawRect(rect, mHighlightPaint);
        }
    }
}
