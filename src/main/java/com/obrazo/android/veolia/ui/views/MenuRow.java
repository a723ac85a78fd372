/*
 * Inflates row_menu, binds its single text view and fills it from the label attribute; setlabel
 * can replace the text later.
 */
package com.obrazo.android.veolia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.Styleables;
import app.ui2.BaseFrameLayout;

import com.obrazo.veolia.med.R;

/**
 * Menu row displaying a label
 */

public class MenuRow extends BaseFrameLayout {

    @BindView(R.id.menu_label)
    public TextView menuLabel;

    public MenuRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.row_menu, this);
        // Must run before setlabel, which writes to menuLabel.
        ButterKnife.bind(this, this);
        // Index 0 of MENU_ROW_ATTRS is the label; an absent attribute passes null to
        // setlabel.
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.MENU_ROW_ATTRS);
        setlabel(a.getString(0));
        a.recycle();
    }

    /**
     * Writes straight to the bound text view, so a null label shows empty text.
     */
    public void setlabel(String label) {
        menuLabel.setText(label);
    }
}
