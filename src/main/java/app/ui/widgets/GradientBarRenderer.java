/*
 * Renders bar chart data sets with the top two corners rounded by cornerRadius and square bottom
 * corners, optionally with a vertical gradient fill. drawDataSet first draws shadow bars when the
 * chart enables them. It then feeds the data set into the library's bar buffer and converts it to
 * pixels. Each on-screen bar becomes a RectF, which createRoundedBarPath turns into an outline
 * that is filled and, when a border width is set, stroked.
 */
package app.ui.widgets;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class GradientBarRenderer extends BarChartRenderer {
    /**
     * Radius in pixels for both axes, used for bar paths and shadow rectangles. It stays 0, giving
     * square corners, unless a caller sets it.
     */
    public int cornerRadius;
    /**
     * Reused for every shadow bar, so shadow drawing allocates no rectangles.
     */
    public RectF rect = new RectF();

    public GradientBarRenderer(BarDataProvider barDataProvider, ChartAnimator chartAnimator, ViewPortHandler viewPortHandler) {
        super(barDataProvider, chartAnimator, viewPortHandler);
    }
    // Builds a bar outline whose corners are rounded or square depending on the flags
    public final Path createRoundedBarPath(RectF bounds, float radiusX, float radiusY, boolean roundTopLeft, boolean roundTopRight, boolean roundBottomRight, boolean roundBottomLeft) {
        float top = bounds.top;
        float left = bounds.left;
        float right = bounds.right;
        float bottom = bounds.bottom;
        Path path = new Path();
        // Negative radii are treated as 0, which gives square corners.
        if (radiusX < 0.0f) {
            radiusX = 0.0f;
        }
        if (radiusY < 0.0f) {
            radiusY = 0.0f;
        }
        float width = right - left;
        float height = bottom - top;
        float halfWidth = width / 2.0f;
        // A radius is capped at half the side, so opposite corners cannot overlap; for example,
        // width 20 and radiusX 30 gives radiusX 10.
        if (radiusX > halfWidth) {
            radiusX = halfWidth;
        }
        float halfHeight = height / 2.0f;
        if (radiusY > halfHeight) {
            radiusY = halfHeight;
        }
        // Straight edge lengths between corners; for example, width 20 and radiusX 4 leaves a top
        // edge of 12.
        float edgeWidth = width - (2.0f * radiusX);
        float edgeHeight = height - (2.0f * radiusY);
        // The path starts on the right side, radiusY below the top, and runs top-right, top edge,
        // top-left, left side, bottom-left, bottom edge, bottom-right, then back up the right
        // side.
        path.moveTo(right, top + radiusY);
        if (roundTopRight) {
            // The control point is the exact corner, so the curve bends into it and ends radiusX
            // to the left on the top edge.
            path.rQuadTo(0.0f, -radiusY, -radiusX, -radiusY);
        } else {
            // A square corner goes straight up to the corner and then left, which reaches the same
            // point as the curve.
            path.rLineTo(0.0f, -radiusY);
            path.rLineTo(-radiusX, 0.0f);
        }
        path.rLineTo(-edgeWidth, 0.0f);
        if (roundTopLeft) {
            path.rQuadTo(-radiusX, 0.0f, -radiusX, radiusY);
        } else {
            path.rLineTo(-radiusX, 0.0f);
            path.rLineTo(0.0f, radiusY);
        }
        // Left side, between the two left corners.
        path.rLineTo(0.0f, edgeHeight);
        if (roundBottomLeft) {
            path.rQuadTo(0.0f, radiusY, radiusX, radiusY);
        } else {
            path.rLineTo(0.0f, radiusY);
            path.rLineTo(radiusX, 0.0f);
        }
        path.rLineTo(edgeWidth, 0.0f);
        if (roundBottomRight) {
            path.rQuadTo(radiusX, 0.0f, radiusX, -radiusY);
        } else {
            path.rLineTo(radiusX, 0.0f);
            path.rLineTo(0.0f, -radiusY);
        }
        // The right side climbs back to the start point before closing.
        path.rLineTo(0.0f, -edgeHeight);
        path.close();
        return path;
    }

    /**
     * Replaces the library's bar drawing so that bars are drawn as rounded-top paths instead of
     * rectangles.
     */
    @Override // com.github.mikephil.charting.renderer.BarChartRenderer
    public void drawDataSet(Canvas canvas, IBarDataSet iBarDataSet, int index) {
        Transformer transformer = this.mChart.getTransformer(iBarDataSet.getAxisDependency());
        this.mBarBorderPaint.setColor(iBarDataSet.getBarBorderColor());
        this.mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(iBarDataSet.getBarBorderWidth()));
        this.mShadowPaint.setColor(iBarDataSet.getBarShadowColor());
        // Borders are stroked only when the data set has a positive border width.
        boolean drawBorder = iBarDataSet.getBarBorderWidth() > 0.0f;
        float phaseX = this.mAnimator.getPhaseX();
        float phaseY = this.mAnimator.getPhaseY();
        if (this.mChart.isDrawBarShadowEnabled()) {
            this.mShadowPaint.setColor(iBarDataSet.getBarShadowColor());
            float barWidth = this.mChart.getBarData().getBarWidth() / 2.0f;
            // The entry count is scaled by the horizontal animation phase; for example, 10 entries
            // at phaseX 0.35 gives ceil(3.5) = 4 shadow bars.
            for (int entry = 0; entry < Math.min(Math.ceil(iBarDataSet.getEntryCount() * phaseX), iBarDataSet.getEntryCount()); entry++) {
                float x = iBarDataSet.getEntryForIndex(entry).getX();
                this.rect.left = x - barWidth;
                this.rect.right = x + barWidth;
                transformer.rectValueToPixel(this.rect);
                // Bars ending left of the viewport are skipped, and the loop stops at the first
                // bar that starts past the right bound.
                if (this.mViewPortHandler.isInBoundsLeft(this.rect.right)) {
                    if (!this.mViewPortHandler.isInBoundsRight(this.rect.left)) {
                        break;
                    }
                    // Shadows span the full content height, behind the whole bar slot.
                    this.rect.top = this.mViewPortHandler.contentTop();
                    this.rect.bottom = this.mViewPortHandler.contentBottom();
                    canvas.drawRoundRect(this.rect, this.cornerRadius, this.cornerRadius, this.mShadowPaint);
                }
            }
        }
        // The buffer for this data set index receives the animation phases, inversion and bar
        // width before feed, which fills it with value-space bar corners.
        BarBuffer barBuffer = this.mBarBuffers[index];
        barBuffer.setPhases(phaseX, phaseY);
        barBuffer.setDataSet(index);
        barBuffer.setInverted(this.mChart.isInverted(iBarDataSet.getAxisDependency()));
        barBuffer.setBarWidth(this.mChart.getBarData().getBarWidth());
        barBuffer.feed(iBarDataSet);
        transformer.pointValuesToPixel(barBuffer.buffer);
        // With one color, the paint is set once; otherwise it is set for each bar.
        boolean singleColor = iBarDataSet.getColors().size() == 1;
        if (singleColor) {
            this.mRenderPaint.setColor(iBarDataSet.getColor());
        }
        float[] buffer = barBuffer.buffer;
        int j = 0;
        // Each bar takes four floats: left, top, right, bottom; so j advances by 4.
        while (j < barBuffer.size()) {
            if (this.mViewPortHandler.isInBoundsLeft(buffer[j + 2])) {
                if (!this.mViewPortHandler.isInBoundsRight(buffer[j])) {
                    // Once a bar starts right of the viewport, no later bar is drawn.
                    return;
                }
                if (!singleColor) {
                    // j / 4 is the bar index; e.g. j = 8 picks color 2.
                    this.mRenderPaint.setColor(iBarDataSet.getColor(j / 4));
                }
                if (iBarDataSet.getGradientColor() != null) {
                    GradientColor gradientColor = iBarDataSet.getGradientColor();
                    // The gradient runs from the bar's bottom, in the start color, to its top, in
                    // the end color.
                    this.mRenderPaint.setShader(new LinearGradient(buffer[j], buffer[j + 3], buffer[j], buffer[j + 1], gradientColor.getStartColor(), gradientColor.getEndColor(), Shader.TileMode.MIRROR));
                }
                // When per-bar gradients are present, they replace the shader set by the single
                // gradient above.
                if (iBarDataSet.getGradientColors() != null) {
                    GradientColor gradientColor = iBarDataSet.getGradientColor(j / 4);
                    this.mRenderPaint.setShader(new LinearGradient(buffer[j], buffer[j + 3], buffer[j], buffer[j + 1], gradientColor.getStartColor(), gradientColor.getEndColor(), Shader.TileMode.MIRROR));
                }
                RectF bar = new RectF(buffer[j], buffer[j + 1], buffer[j + 2], buffer[j + 3]);
                // The flags round only the top-left and top-right corners.
                canvas.drawPath(createRoundedBarPath(bar, this.cornerRadius, this.cornerRadius, true, true, false, false), this.mRenderPaint);
                if (drawBorder) {
                    // The border uses the same outline as the fill, so it follows the rounded top.
                    canvas.drawPath(createRoundedBarPath(bar, this.cornerRadius, this.cornerRadius, true, true, false, false), this.mBarBorderPaint);
                }
            }
            j += 4;
        }
    }
}
