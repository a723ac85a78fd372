/*
 * Inflates view_vignette into a clickable card with an image and a label, styled from xml
 * attributes. applyColorTheme uses DrawableHelper to build a cornered background and a ripple
 * foreground from one color. loadImage passes a drawable through Glide with two CornerTransform
 * steps, one for the bottom-left corner and one for the bottom-right. setImageScale sets how the
 * image fills the card and the margin around it.
 */
package com.obrazo.android.veolia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;

import app.support.DrawableHelper;
import app.ui.Styleables;
import app.ui2.BaseFrameLayout;
import app.util.CornerTransform;

import com.obrazo.veolia.med.R;

public class VignetteView extends BaseFrameLayout {

    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.label)
    public AppCompatTextView label;

    public VignetteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_vignette, this);
        ButterKnife.bind(this, this);
        // Clickable so that the ripple foreground set by applyColorTheme reacts to taps.
        setClickable(true);
        // VIGNETTE_VIEW_ATTRS indices: 0 background (default white), 1 image, 2 label text, 3
        // label color.
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.VIGNETTE_VIEW_ATTRS);
        String text = a.getString(2);
        label.setText(text);
        int bgcolor = a.getColor(0, Color.WHITE);
        // Runs even without a color attribute, so every vignette gets at least the white default
        // background and its ripple.
        applyColorTheme(bgcolor);
        int labelColor = a.getColor(3, getColor(R.color.defaultTextColor));
        // The label color defaults to defaultTextColor when index 3 is unset.
        label.setTextColor(labelColor);

        Drawable imageDrawable = a.getDrawable(1);
        // A missing image attribute gives null, which leaves the image empty.
        image.setImageDrawable(imageDrawable);
        a.recycle();
    }

    /**
     * Background and ripple foreground share their corners: the opposite radius at top-left and
     * bottom-right, the default one at top-right and bottom-left. The ripple uses the background
     * color darkened with factor 0.6.
     */
    public VignetteView applyColorTheme(int color) {
        float radius = getDimensionSize(R.dimen.default_corner_radius);
        float radiusOpposite = getDimensionSize(R.dimen.default_corner_radius_opposite);
        // Both calls pass the radii in the same order, so the outlines of the background and the
        // ripple match.
        setBackground(DrawableHelper.getInstance().createCornerDrawable(color, radiusOpposite, radius, radiusOpposite, radius));

        setForeground(DrawableHelper.getInstance().createRippleDrawable(DrawableHelper.getInstance().darken(color, 0.6f), radiusOpposite, radius, radiusOpposite, radius));
        return this;
    }

    public VignetteView loadImage(Drawable drawable) {
        // Both radii are scaled to 80%, so a 10 px default radius becomes 8 px for the image.
        float radius = getDimensionSize(R.dimen.default_corner_radius) * 0.8f;
        float radius_opposite = getDimensionSize(R.dimen.default_corner_radius_opposite) * 0.8f;
        // The default radius goes to the bottom-left corner and the opposite radius to the
        // bottom-right; the top corners are not transformed.
        Glide.with(getContext()).load(drawable).apply(new RequestOptions().transform(new MultiTransformation<>(new CornerTransform(radius, 0, CornerTransform.Corner.BOTTOM_LEFT), new CornerTransform(radius_opposite, 0, CornerTransform.Corner.BOTTOM_RIGHT)))).into(image);
        return this;
    }

    public VignetteView setImageScale(ImageView.ScaleType scaleType,int margin) {
        image.setScaleType(scaleType);
        // Only FIT_CENTER turns on view-bound adjustment; other scale types leave the earlier
        // setting as it was.
        if(scaleType == ImageView.ScaleType.FIT_CENTER) image.setAdjustViewBounds(true);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) image.getLayoutParams();
        // The same margin is applied on all four sides, and the cast expects the image to sit in a
        // FrameLayout.
        layoutParams.setMargins(margin,margin,margin,margin);
        image.setLayoutParams(layoutParams);
        return this;
    }
}
