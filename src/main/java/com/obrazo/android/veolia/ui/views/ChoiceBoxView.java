/*
 * Shows a selectable box with a label and a check icon whose background switches between a filled
 * and an outlined shape. setValid picks the colours, and buildShape makes a stroked
 * GradientDrawable with corners taken from cornerPosition. The context-only constructor leaves
 * cornerPosition null, which gives square corners, and it sets no background until setValid is
 * called.
 */
package com.obrazo.android.veolia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.Styleables;
import app.ui2.BaseFrameLayout;

import com.obrazo.veolia.med.R;

public class ChoiceBoxView extends BaseFrameLayout {

    @BindView(R.id.valid_icon) public ImageView validIcon;
    @BindView(R.id.label) public AppCompatTextView label;

    public String cornerPosition;

    public ChoiceBoxView(Context context) {
        super(context);
        inflate(context, R.layout.view_choice_box, this);
        ButterKnife.bind(this, this);
    }

    public ChoiceBoxView(Context context, AttributeSet styleAttributes) {
        super(context, styleAttributes);

        inflate(context, R.layout.view_choice_box, this);
        ButterKnife.bind(this, this);

        TypedArray mTypedArray = getContext().obtainStyledAttributes(styleAttributes, Styleables.CHOICE_BOX_VIEW_ATTRS);
        // Read before setValid below, because setValid builds its shape from cornerPosition. For
        // example, "1" with radius r gives {r, r, 0, 0}.
        cornerPosition = mTypedArray.getString(1);

        String textLabel = mTypedArray.getString(0);
        label.setText(textLabel);

        boolean valid = mTypedArray.getBoolean(2, false);
        setValid(valid);

        mTypedArray.recycle();
    }

    // Rounds the leading corners for position "1" and the trailing ones for position "2".
    private float[] getCorrectCornerRadius() {
        float cornerRadius = getDimensionSize(R.dimen.dp5_radius);
        if (cornerPosition != null && cornerPosition.equals("1"))
            return new float[]{cornerRadius, cornerRadius, 0, 0};
        else if (cornerPosition != null && cornerPosition.equals("2"))
            return new float[]{0, 0, cornerRadius, cornerRadius};
        else return new float[]{0, 0, 0, 0};
    }

    /**
     * radii holds four corner values, each repeated as an x,y pair in setCornerRadii order. Fewer
     * than four entries throws ArrayIndexOutOfBoundsException. The method also sets the label's
     * text colour to match the new fill.
     */
    public final GradientDrawable buildShape(int strokeColor, int fillColor, int textColor, float... radii) {
        label.setTextColor(textColor);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(getDimensionSize(R.dimen.stroke_width), strokeColor);
        gradientDrawable.setColor(fillColor);

        gradientDrawable.setCornerRadii(new float[]{
                radii[0], radii[0],
                radii[1], radii[1],
                radii[2], radii[2],
                radii[3], radii[3]});
        return gradientDrawable;
    }

    public ChoiceBoxView setValid(boolean valid) {
        // INVISIBLE rather than GONE keeps the icon's space, so the label does not shift when the
        // state changes.
        validIcon.setVisibility(valid ? VISIBLE : INVISIBLE);
        // Valid gives a primary-coloured stroke and fill with white text. Not valid gives a
        // strokeColor outline on white with the default text colour.
        Drawable drawable = valid ? buildShape(ContextCompat.getColor(getContext(), R.color.colorPrimary),
                ContextCompat.getColor(getContext(), R.color.colorPrimary),
                Color.WHITE, getCorrectCornerRadius())
                : buildShape(ContextCompat.getColor(getContext(), R.color.strokeColor),
                Color.WHITE, ContextCompat.getColor(getContext(), R.color.defaultTextColor), getCorrectCornerRadius());
        setBackground(drawable);
        return this;
    }
}
