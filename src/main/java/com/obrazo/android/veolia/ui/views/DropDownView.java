/*
 * Labelled drop-down made of a label and a sublabel over a Spinner. The labels come from XML
 * attributes or the setters, and choices are supplied only through setChoices.
 */
package com.obrazo.android.veolia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.Styleables;
import app.ui2.BaseFrameLayout;

import com.obrazo.veolia.med.R;

public class DropDownView extends BaseFrameLayout {

    @BindView(R.id.label) public AppCompatTextView label;
    @BindView(R.id.sublabel) public AppCompatTextView sublabel;
    @BindView(R.id.spinner) public Spinner spinner;

    public DropDownView(Context context, AttributeSet styleAttributes) {
        super(context, styleAttributes);

        inflate(context, R.layout.view_drop_down, this);
        ButterKnife.bind(this, this);

        // Indices follow Styleables.DROP_DOWN_VIEW_ATTRS: 0 label, 1 sublabel. A missing attribute
        // yields null, which shows as empty text.
        TypedArray typedArray = getContext().obtainStyledAttributes(styleAttributes, Styleables.DROP_DOWN_VIEW_ATTRS);
        setLabel(typedArray.getString(0));
        setSubLabel(typedArray.getString(1));

        // Recycled after both reads, so the array must not be used afterwards.
        typedArray.recycle();
    }

    /**
     * Each call builds a new ArrayAdapter over the given array using the platform spinner layouts.
     * It replaces any previous adapter, so earlier choices are dropped.
     */
    public void setChoices(String[] choices) {
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, choices);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerArrayAdapter);
    }

    public void setLabel(String labelText) {
        label.setText(labelText);
    }

    public void setSubLabel(String sublabelText) {
        sublabel.setText(sublabelText);
    }
}
