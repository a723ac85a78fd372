/*
 * Shows a tappable banner with a label and an image, styled from XML attributes. The constructor
 * binds the views and reads the label, colours and image. applyColor turns one colour into a
 * rounded background plus a ripple foreground, and it can be called again later to recolour the
 * banner.
 */
package com.obrazo.android.veolia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.Styleables;
import app.ui2.BaseFrameLayout;
import app.support.DrawableHelper;

import com.obrazo.veolia.med.R;

public class BannerView extends BaseFrameLayout {

    @BindView(R.id.label) public AppCompatTextView label;
    @BindView(R.id.image_banner) public ImageView imageBanner;

    public BannerView(Context context, AttributeSet styleAttributes) {
        super(context, styleAttributes);

        inflate(context, R.layout.view_banner, this);
        ButterKnife.bind(this, this);

        // Indices are positions in Styleables.BANNER_VIEW_ATTRS: 2 label, 0 background colour, 3
        // text colour, 1 image.
        TypedArray typedArray = getContext().obtainStyledAttributes(styleAttributes, Styleables.BANNER_VIEW_ATTRS);
        String textLabel = typedArray.getString(2);
        label.setText(textLabel);

        // If the background colour is unset it falls back to white, and applyColor still turns
        // that into a shaped, clickable background.
        int bgColor = typedArray.getColor(0, Color.WHITE);
        applyColor(bgColor);

        int textColor = typedArray.getColor(3, getColor(R.color.defaultTextColor));
        label.setTextColor(textColor);

        Drawable mDrawable = typedArray.getDrawable(1);
        imageBanner.setImageDrawable(mDrawable);

        // Recycled only after every index has been read, because the TypedArray must not be used
        // afterwards.
        typedArray.recycle();
    }

    /**
     * Returns this so calls can be chained, and each call replaces both the background and
     * foreground drawables.
     */
    public BannerView applyColor(int color) {
        int cornerRadius = getDimensionSize(R.dimen.default_corner_radius);
        int cornerRadiusOpposite = getDimensionSize(R.dimen.default_corner_radius_opposite);
        setBackground(DrawableHelper.getInstance().createCornerDrawable(color,
                cornerRadiusOpposite, cornerRadius, cornerRadiusOpposite, cornerRadius));
        // The ripple gets the same corner radii in the same order as the background, so the press
        // effect matches its shape.
        setForeground(DrawableHelper.getInstance().createRippleDrawable(
                DrawableHelper.getInstance().darken(color, 0.6f),
                getDimensionSize(R.dimen.default_corner_radius_opposite),
                getDimensionSize(R.dimen.default_corner_radius),
                getDimensionSize(R.dimen.default_corner_radius_opposite),
                getDimensionSize(R.dimen.default_corner_radius)));
        // Without being clickable the layout gets no pressed state, so the ripple foreground would
        // never show.
        setClickable(true);

        return this;
    }
}
