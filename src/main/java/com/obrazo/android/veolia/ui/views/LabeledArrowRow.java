/*
 * Inflates row_labeled_arrow and binds its LabeledArrowView and divider. It then copies the label
 * color and text from xml attributes onto the arrow view and shows or hides the divider.
 */
package com.obrazo.android.veolia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.Styleables;
import app.ui2.BaseFrameLayout;

import com.obrazo.veolia.med.R;

/**
 * Row containing a LabeledArrowView and an optional divider
 */

public class LabeledArrowRow extends BaseFrameLayout {

    @BindView(R.id.labeled_arrow)
    public LabeledArrowView arrowView;
    @BindView(R.id.divider)
    public View divider;

    public LabeledArrowRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.row_labeled_arrow, this);
        ButterKnife.bind(this, this);
        // LABELED_ARROW_ROW_ATTRS indices: 0 label color (default colorAccent), 1 label text, 2 divider
        // flag.
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.LABELED_ARROW_ROW_ATTRS);
        // Runs after the child view was built from its own attributes, so the row's color and text
        // replace whatever the child picked.
        arrowView.setLabelColor(a.getColor(0, getResources().getColor(R.color.colorAccent)));
        arrowView.setLabelValue(a.getString(1));
        // The divider shows unless the attribute is explicitly set to false.
        boolean enableDivider = a.getBoolean(2, true);
        divider.setVisibility(enableDivider ? VISIBLE : GONE);
        a.recycle();
    }
}
