/*
 * Tappable alert banner with a title, an info pictogram and an optional arrow. The constructor
 * inflates alert_banner_section into this frame and binds the three views. On API 23 and above it
 * also adds a rounded ripple foreground to the container, and the setters change only the bound
 * views.
 */
package com.obrazo.android.veolia.ui.sections.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui2.BaseFrameLayout;
import app.support.DrawableHelper;

import com.obrazo.veolia.med.R;

public class AlertBannerSection extends BaseFrameLayout {
    @BindView(R.id.title_banner_alert)
    public AppCompatTextView title;
    @BindView(R.id.image_arrow)
    public ImageView arrow;
    @BindView(R.id.picto_info)
    public ImageView pictoInfo;

    public AlertBannerSection (Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout.inflate(context, R.layout.alert_banner_section, this);
        ButterKnife.bind(this, this);

        // View.setForeground is available on plain views only from API 23, so older devices show
        // the banner without this touch ripple.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View cardView = findViewById(R.id.alert_parent_container);
            float radius = getDimensionSize(R.dimen.default_notif_radius);
            // The ripple uses a darkened white, with the notification radius on all four corners.
            cardView.setForeground(DrawableHelper.getInstance().createRippleDrawable(DrawableHelper.getInstance().darken(Color.WHITE, 0.6f), radius, radius, radius, radius));
        }
    }

    public void setPictoInfo(@DrawableRes int drawableRes) {
        // Context.getDrawable resolves the resource against the current theme; an unknown id
        // throws.
        pictoInfo.setImageDrawable(getContext().getDrawable(drawableRes));
    }

    /**
     * GONE rather than INVISIBLE, so a hidden arrow frees its space in the layout.
     */
    public void setArrowHidden(boolean hidden) {
        arrow.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    public void setTitle(String value) {
        title.setText(value);
    }
}
