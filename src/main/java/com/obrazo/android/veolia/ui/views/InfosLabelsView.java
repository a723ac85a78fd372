/*
 * Shows a title and a value text as laid out by view_infos_labels. With the wrap attribute set,
 * the value is re-anchored below the title across the full width. The title comes from XML or
 * setTitle, and the value only from setValue.
 */
package com.obrazo.android.veolia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.Styleables;
import app.ui2.BaseFrameLayout;

import com.obrazo.veolia.med.R;

public class InfosLabelsView extends BaseFrameLayout {

    @BindView(R.id.label_title) public TextView title;
    @BindView(R.id.label_value) public TextView value;
    @BindView(R.id.parent_constrainlayout) public ConstraintLayout parent;

    public InfosLabelsView(Context context, AttributeSet styleAttributes) {
        super(context, styleAttributes);

        inflate(context, R.layout.view_infos_labels, this);
        ButterKnife.bind(this, this);

        TypedArray typedArray = getContext().obtainStyledAttributes(styleAttributes, Styleables.INFOS_LABELS_VIEW_ATTRS);
        String textLabel = typedArray.getString(0);
        setTitle(textLabel);
        // Index 1 of INFOS_LABELS_VIEW_ATTRS. It is off by default, which leaves the inflated
        // layout unchanged.
        boolean wrapValue = typedArray.getBoolean(1, false);
        if(wrapValue) {
            // Moves the value below the title, spanning the parent's width.
            ConstraintSet constraintSet = new ConstraintSet();
            // Cloning first copies every existing constraint, so only the three anchors connected
            // below change and the rest survive applyTo.
            constraintSet.clone(parent);
            constraintSet.connect(R.id.label_value, ConstraintSet.TOP, R.id.label_title, ConstraintSet.BOTTOM);
            constraintSet.connect(R.id.label_value, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
            constraintSet.connect(R.id.label_value, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.applyTo(parent);
        }
        typedArray.recycle();
    }

    public void setTitle(String mTitle) {
        title.setText(mTitle);
    }

    public void setValue(String mValue) {
        value.setText(mValue);
    }
}
