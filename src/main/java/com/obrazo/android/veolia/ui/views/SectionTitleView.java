/*
 * Inflates view_section_title, binds a title text and an icon, and fills them from xml attributes.
 * The background is a GradientDrawable rectangle filled with one color, with rounded top corners
 * and square bottom corners. setTitleBackground builds a new drawable each time it runs, so it can
 * recolor the title at any point.
 */
package com.obrazo.android.veolia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.Styleables;
import app.ui2.BaseFrameLayout;

import com.obrazo.veolia.med.R;

/**
 * Section title with an optional icon
 * <ul>
 *<li>The title background </li>
 * <li>The optional drawable icon</li>
 * <li>The title string</li>
 * </ul>
 */

public class SectionTitleView extends BaseFrameLayout {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.icon)
    public ImageView icon;

    public SectionTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_section_title, this);
        ButterKnife.bind(this, this);
        // SECTION_TITLE_VIEW_ATTRS indices: 0 background color (default colorPrimary), 1 icon, 2
        // title.
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.SECTION_TITLE_VIEW_ATTRS);
        setTitle(a.getString(2));
        Drawable iconDrawable = a.getDrawable(1);
        // When no drawable attribute is set, the icon keeps whatever the layout gave it.
        if (iconDrawable != null) setIcon(iconDrawable);
        setTitleBackground(a.getColor(0, getResources().getColor(R.color.colorPrimary)));
        a.recycle();
    }

    public void setTitleBackground(int color) {
        int radiusTop = getResources().getDimensionPixelSize(R.dimen.default_corner_radius);
        // Both radii are read as whole pixels from dimension resources, so they scale with screen
        // density.
        int radiusBottom = getResources().getDimensionPixelSize(R.dimen.default_corner_radius_opposite);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(color);
        // Pairs run clockwise from the top-left corner: top-left uses the opposite radius,
        // top-right uses the default one, and both bottom corners stay square.
        gradientDrawable.setCornerRadii(new float[]{radiusBottom, radiusBottom, radiusTop, radiusTop, 0, 0, 0, 0});
        // Replaces any background set before, including one from xml.
        setBackground(gradientDrawable);
    }

    public void setTitle(String titleText) {
        title.setText(titleText);
    }

    public void setIcon(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }
}
