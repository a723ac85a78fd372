/*
 * Shows a button made of a LabeledArrowView inside a container whose colour, corner style and
 * height come from XML attributes. The constructor passes colour and the rounded and active flags
 * to applyBackground, then sets label colour, text and container height. The other public methods
 * forward to the labeled view or the container. applyBackground draws one of three shapes: all
 * corners rounded, square top with rounded bottom, or fully square when inactive.
 */
package com.obrazo.android.veolia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.Styleables;
import app.ui2.BaseFrameLayout;
import app.support.DrawableHelper;

import com.obrazo.veolia.med.R;

public class ButtonArrowView extends BaseFrameLayout {

    @BindView(R.id.labeled_view) public LabeledArrowView labeledArrowView;
    @BindView(R.id.button_container) public View buttonContainer;
    /**
     * These hold the values read from attributes. applyBackground works from its own arguments and
     * does not update them.
     */
    public int color;
    public boolean active;
    public boolean rounded;

    public ButtonArrowView(Context context, AttributeSet styleAttributes) {
        super(context, styleAttributes);

        inflate(context, R.layout.view_button_arrow, this);
        ButterKnife.bind(this, this);

        // Indices follow Styleables.BUTTON_ARROW_VIEW_ATTRS: 0 colour, 2 rounded, 3 active, 4 text
        // colour, 5 label, 1 height. The defaults give an active, rounded, primary-coloured button
        // with the dp48 height.
        TypedArray typedArray = getContext().obtainStyledAttributes(styleAttributes, Styleables.BUTTON_ARROW_VIEW_ATTRS);
        color = typedArray.getColor(0, getColor(R.color.colorPrimary));
        rounded = typedArray.getBoolean(2, true);
        active = typedArray.getBoolean(3, true);
        applyBackground(active, rounded, color);

        int textColor = typedArray.getColor(4, getColor(R.color.defaultTextColor));
        setLabelColor(textColor);

        String labelValue = typedArray.getString(5);
                setLabelValue(labelValue);

        // Height is in pixels, and with no attribute it uses the dp48 dimension.
        int height = typedArray.getDimensionPixelSize(1, getDimensionSize(R.dimen.dp48));
        setContainerHeight(height);

        typedArray.recycle();
    }

    /**
     * GONE removes the arrow from the layout, and the label text is then centred horizontally.
     */
    public void hideArrow() {
        labeledArrowView.arrow.setVisibility(View.GONE);
        labeledArrowView.label.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Radii follow setCornerRadii's order: top-left, top-right, bottom-right, bottom-left, each as
     * an x,y pair. Active and rounded gives all four corners dp5_radius. Active but not rounded
     * gives {0,0,0,0,o,o,r,r}: square on top, bottom-right from default_corner_radius_opposite and
     * bottom-left from default_corner_radius. Inactive sets no radius, so every corner is square.
     */
    public void applyBackground(boolean active, boolean rounded, int color) {
        GradientDrawable normalCorners = new GradientDrawable();
        normalCorners.setShape(GradientDrawable.RECTANGLE);
        normalCorners.setColor(color);
        if (active) {
            if (rounded) {
                normalCorners.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.dp5_radius));
            } else {
                int cornerRadius = getDimensionSize(R.dimen.default_corner_radius);
                int cornerRadiusOpposite = getDimensionSize(R.dimen.default_corner_radius_opposite);
                normalCorners.setCornerRadii(new float[] { 0, 0, 0, 0,
                        cornerRadiusOpposite, cornerRadiusOpposite,
                        cornerRadius, cornerRadius });
            }
        }
        setBackground(normalCorners);

        int colorDarken = DrawableHelper.getInstance().darken(color, 0.6f);
        // The ripple mirrors the same three cases so the press effect follows the background's
        // shape. Each case uses the colour returned by darken(color, 0.6f).
        setForeground(active ?
                rounded ?
                        DrawableHelper.getInstance().createRippleDrawable(
                                colorDarken,
                                getResources().getDimensionPixelSize(R.dimen.dp5_radius),
                                getResources().getDimensionPixelSize(R.dimen.dp5_radius),
                                getResources().getDimensionPixelSize(R.dimen.dp5_radius),
                                getResources().getDimensionPixelSize(R.dimen.dp5_radius)) :
                        DrawableHelper.getInstance().createRippleDrawable(
                        colorDarken,
                        0,
                        0,
                        getDimensionSize(R.dimen.default_corner_radius_opposite),
                        getDimensionSize(R.dimen.default_corner_radius)) :
                DrawableHelper.getInstance().createRippleDrawable(
                        colorDarken, 0, 0, 0, 0));
    }

    public String getLabelValue() {
        return labeledArrowView.getLabelValue();
    }

    /**
     * Changing the params alone would not relayout the container. Passing them back through
     * setLayoutParams requests a new layout with the new height.
     */
    public void setContainerHeight(int containerHeight) {
        ViewGroup.LayoutParams layoutParams = buttonContainer.getLayoutParams();
        layoutParams.height = containerHeight;
        buttonContainer.setLayoutParams(layoutParams);
    }

    public void setIconRes(int icon) {
        labeledArrowView.setIconRes(icon);
    }

    public void setLabelColor(int color) {
        labeledArrowView.setLabelColor(color);
    }

    public void setLabelValue(String label) {
        labeledArrowView.setLabelValue(label);
    }

    public void setMaxLines(int maxLines) {
        labeledArrowView.setMaxLines(maxLines);
    }
}
