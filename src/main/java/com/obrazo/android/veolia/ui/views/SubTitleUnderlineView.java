/*
 * Inflates view_subtitle_underline and binds a subtitle, a right label and a help icon. The
 * subtitle and the right label are filled from attributes. The help icon is made visible when a
 * click action is attached to it.
 */
package com.obrazo.android.veolia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.Styleables;
import app.ui2.BaseFrameLayout;

import com.obrazo.veolia.med.R;

/**
 * Subtitle view
 * <ul>
 *<li>The subtitle</li>
 * <li>The optional right label</li>
 * <li>The optional help icon</li>
 * </ul>
 */

public class SubTitleUnderlineView extends BaseFrameLayout {
    @BindView(R.id.subtitle)
    public AppCompatTextView subTitle;
    @BindView(R.id.right_label)
    public AppCompatTextView rightLabel;
    @BindView(R.id.help_icon_subtitle)
    public ImageView helpIcon;
    public SubTitleUnderlineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_subtitle_underline, this);
        ButterKnife.bind(this, this);
        // Index 1 of SUBTITLE_UNDERLINE_VIEW_ATTRS is the subtitle, index 0 the right label.
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.SUBTITLE_UNDERLINE_VIEW_ATTRS);
        setSubTitle(a.getString(1));
        // setRightLabel makes the label visible even when the attribute is absent and the text is
        // null.
        setRightLabel(a.getString(0));
        a.recycle();
    }

    public void setSubTitle(String title) {
        subTitle.setText(title);
    }

    public void setRightLabel(String rightLabelString) {
        this.rightLabel.setText(rightLabelString);
        // No method in this class hides the label again.
        this.rightLabel.setVisibility(VISIBLE);
    }

    public void setHelpIconAction(View.OnClickListener action) {
        this.helpIcon.setOnClickListener(action);
        // The icon is shown as soon as a click action is attached.
        this.helpIcon.setVisibility(VISIBLE);
    }
}
