package app.ui.widgets;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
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

/**
 * Bar renderer that draws each bar as a path with rounded top corners and optional vertical
 * gradients.
 */
public class GradientBarRenderer extends BarChartRenderer {
    /**
     * Corner radius in pixels for bars and shadows; the default 0 gives square corners.
     */
    public int cornerRadius;
    public RectF rect = new RectF();

    public GradientBarRenderer(BarDataProvider barDataProvider, ChartAnimator chartAnimator, ViewPortHandler viewPortHandler) {
        super(barDataProvider, chartAnimator, viewPortHandler);
    }

    // Builds a bar outline whose corners are rounded or square depending on the flags
    public final Path createRoundedBarPath(RectF rectF, float f, float f2, boolean z, boolean z2, boolean z3, boolean z4) {
        // z rounds top-left, z2 top-right, z3 bottom-right, z4 bottom-left; f is the horizontal
        // radius and f2 the vertical one.
        float f3 = rectF.top;
        float f4 = rectF.left;
        float f5 = rectF.right;
        float f6 = rectF.bottom;
        Path path = new Path();
        if (f < 0.0f) {
            f = 0.0f;
        }
        if (f2 < 0.0f) {
            f2 = 0.0f;
        }
        float f8 = f5 - f4;
        float f9 = f6 - f3;
        float f10 = f8 / 2.0f;
        // Radii are capped at half the width and height so opposite corners cannot overlap; a
        // 40px-wide bar asked for 30 gets 20.
        if (f > f10) {
            f = f10;
        }
        float f11 = f9 / 2.0f;
        if (f2 > f11) {
            f2 = f11;
        }
        // Straight edge lengths between corners; e.g. width 40 with radius 8 leaves 24.
        float f12 = f8 - (2.0f * f);
        float f13 = f9 - (2.0f * f2);
        // Starts on the right edge below the top-right corner, then runs along the top, down the
        // left and back along the bottom.
        path.moveTo(f5, f3 + f2);
        if (z2) {
            path.rQuadTo(0.0f, -f2, -f, -f2);
        } else {
            // Square corners end where rounded ones would, so the relative moves after them stay
            // aligned.
            path.rLineTo(0.0f, -f2);
            path.rLineTo(-f, 0.0f);
        }
        path.rLineTo(-f12, 0.0f);
        if (z) {
            path.rQuadTo(-f, 0.0f, -f, f2);
        } else {
            path.rLineTo(-f, 0.0f);
            path.rLineTo(0.0f, f2);
        }
        path.rLineTo(0.0f, f13);
        if (z4) {
            path.rQuadTo(0.0f, f2, f, f2);
        } else {
            path.rLineTo(0.0f, f2);
            path.rLineTo(f, 0.0f);
        }
        path.rLineTo(f12, 0.0f);
        if (z3) {
            path.rQuadTo(f, 0.0f, f, -f2);
        } else {
            path.rLineTo(f, 0.0f);
            path.rLineTo(0.0f, -f2);
        }
        path.rLineTo(0.0f, -f13);
        path.close();
        return path;
    }

    @Override // com.github.mikephil.charting.renderer.BarChartRenderer
    public void drawDataSet(Canvas canvas, IBarDataSet iBarDataSet, int i) {
        int i2;
        int i3;
        int i4;
        boolean z;
        Transformer transformer = this.mChart.getTransformer(iBarDataSet.getAxisDependency());
        this.mBarBorderPaint.setColor(iBarDataSet.getBarBorderColor());
        this.mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(iBarDataSet.getBarBorderWidth()));
        this.mShadowPaint.setColor(iBarDataSet.getBarShadowColor());
        // A border is drawn only when its width is above zero.
        boolean z2 = iBarDataSet.getBarBorderWidth() > 0.0f;
        float phaseX = this.mAnimator.getPhaseX();
        float phaseY = this.mAnimator.getPhaseY();
        if (this.mChart.isDrawBarShadowEnabled()) {
            this.mShadowPaint.setColor(iBarDataSet.getBarShadowColor());
            float barWidth = this.mChart.getBarData().getBarWidth() / 2.0f;
            z = z2;
            // Only entries revealed by the animation get a shadow; e.g. 10 entries at phaseX 0.5
            // gives 5.
            for (int i5 = 0; i5 < Math.min(Math.ceil(iBarDataSet.getEntryCount() * phaseX), iBarDataSet.getEntryCount()); i5++) {
                float x = iBarDataSet.getEntryForIndex(i5).getX();
                RectF rectF = this.rect;
                rectF.left = x - barWidth;
                rectF.right = x + barWidth;
                transformer.rectValueToPixel(rectF);
                // Shadows left of the viewport are skipped, and the first one past the right edge
                // ends the loop, so entries are expected in x order.
                if (this.mViewPortHandler.isInBoundsLeft(this.rect.right)) {
                    if (!this.mViewPortHandler.isInBoundsRight(this.rect.left)) {
                        break;
                    }
                    RectF rectF2 = this.rect;
                    // The shadow spans the full content height with all four corners rounded.
                    rectF2.top = this.mViewPortHandler.contentTop();
                    this.rect.bottom = this.mViewPortHandler.contentBottom();
                    RectF rectF3 = this.rect;
                    int i6 = this.cornerRadius;
                    canvas.drawRoundRect(rectF3, i6, i6, this.mShadowPaint);
                    z = z2;
                }
            }
        } else {
            z = z2;
        }
        // The buffer holds four floats per bar (left, top, right, bottom), converted to pixels in
        // place below.
        BarBuffer barBuffer = this.mBarBuffers[i];
        barBuffer.setPhases(phaseX, phaseY);
        barBuffer.setDataSet(i);
        barBuffer.setInverted(this.mChart.isInverted(iBarDataSet.getAxisDependency()));
        barBuffer.setBarWidth(this.mChart.getBarData().getBarWidth());
        barBuffer.feed(iBarDataSet);
        transformer.pointValuesToPixel(barBuffer.buffer);
        boolean z3 = iBarDataSet.getColors().size() == 1;
        if (z3) {
            this.mRenderPaint.setColor(iBarDataSet.getColor());
        }
        int i7 = 0;
        while (i7 < barBuffer.size()) {
            int i8 = i7 + 2;
            // Bars off the left are skipped; the first bar starting past the right edge stops
            // drawing this whole data set.
            if (this.mViewPortHandler.isInBoundsLeft(barBuffer.buffer[i8])) {
                if (!this.mViewPortHandler.isInBoundsRight(barBuffer.buffer[i7])) {
                    return;
                }
                if (!z3) {
                    // i7 / 4 is the bar index; e.g. i7 = 8 picks color 2.
                    this.mRenderPaint.setColor(iBarDataSet.getColor(i7 / 4));
                }
                // Vertical gradient from the bar's bottom to its top along its left edge.
                if (iBarDataSet.getGradientColor() != null) {
                    GradientColor gradientColor = iBarDataSet.getGradientColor();
                    Paint paint = this.mRenderPaint;
                    float[] fArr = barBuffer.buffer;
                    int i9 = i7 + 3;
                    i2 = i7;
                    i3 = i9;
                    int i10 = i7 + 1;
                    i4 = i10;
                    paint.setShader(new LinearGradient(fArr[i2], fArr[i3], fArr[i2], fArr[i10], gradientColor.getStartColor(), gradientColor.getEndColor(), Shader.TileMode.MIRROR));
                } else {
                    i2 = i7;
                    i3 = i7 + 3;
                    i4 = i7 + 1;
                }
                // Per-bar gradients are set after the single gradient, so they win when both
                // exist.
                if (iBarDataSet.getGradientColors() != null) {
                    Paint paint2 = this.mRenderPaint;
                    float[] fArr2 = barBuffer.buffer;
                    float f = fArr2[i2];
                    float f2 = fArr2[i3];
                    float f3 = fArr2[i2];
                    int i11 = i7 / 4;
                    float f4 = fArr2[i4];
                    GradientColor gradientColor2 = iBarDataSet.getGradientColor(i11);
                    int i12 = i7 / 4;
                    paint2.setShader(new LinearGradient(f, f2, f3, f4, gradientColor2.getStartColor(), iBarDataSet.getGradientColor(i12).getEndColor(), Shader.TileMode.MIRROR));
                }
                RectF rectF4 = new RectF(barBuffer.buffer[i2], barBuffer.buffer[i4], barBuffer.buffer[i8], barBuffer.buffer[i3]);
                int i13 = this.cornerRadius;
                // Only the top corners are rounded; the bottom stays square.
                canvas.drawPath(createRoundedBarPath(rectF4, i13, i13, true, true, false, false), this.mRenderPaint);
                if (z) {
                    RectF rectF5 = new RectF(barBuffer.buffer[i2], barBuffer.buffer[i4], barBuffer.buffer[i8], barBuffer.buffer[i3]);
                    int i14 = this.cornerRadius;
                    canvas.drawPath(createRoundedBarPath(rectF5, i14, i14, true, true, false, false), this.mBarBorderPaint);
                }
            }
            i7 += 4;
        }
    }
}
