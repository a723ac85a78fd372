/*
 * Inflates view_labeled_arrow and binds a text label, an arrow image and their container. Color
 * and text come from attributes at construction and can be changed later through setters.
 * setLabelColor is the one place that tints the label and the arrow alike.
 */
package com.obrazo.android.veolia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.Styleables;
import app.ui2.BaseFrameLayout;

import com.obrazo.veolia.med.R;

/**
 * Label with an arrow icon
 * <ul>
 * <li>The label color, also applied to the arrow</li>
 * <li>The label value </li>
 * </ul>
 */

public class LabeledArrowView extends BaseFrameLayout {

    @BindView(R.id.label)
    public AppCompatTextView label;
    @BindView(R.id.arrow)
    public ImageView arrow;
    @BindView(R.id.label_container)
    public ViewGroup labelContainer;

    public LabeledArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_labeled_arrow, this);
        ButterKnife.bind(this, this);
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.LABELED_ARROW_VIEW_ATTRS);
        // Index 0 holds the label color, defaulting to defaultTextColor, and index 1 holds the
        // label text.
        int labelColor = a.getColor(0, getResources().getColor(R.color.defaultTextColor));
        setLabelColor(labelColor);
        setLabelValue(a.getString(1));
        a.recycle();
    }

    public void setLabelValue(String value) {
        label.setText(value);
    }

    public void setLabelColor(int color) {
        label.setTextColor(color);
        // SRC_ATOP paints the color only over the arrow's opaque pixels, so its shape is kept and
        // transparent areas stay clear.
        arrow.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public void setIconRes(int res) {
        // A new icon keeps the color filter set earlier on the image view.
        arrow.setImageResource(res);
    }

    public void setMaxLines(int lines) {
        label.setMaxLines(lines);
    }

    public String getLabelValue() {
        return label.getText().toString();
    }
}
