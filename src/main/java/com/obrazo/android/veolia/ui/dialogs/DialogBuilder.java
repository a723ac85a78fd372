/*
 * Builds a non-cancelable, full-width dialog from layout_dialog_builder and fills it through
 * chained setters that each return this, revealing the title, message, banner image or second
 * button only when they are set. The constructor inflates the layout, binds the fields through the
 * generated DialogBuilder_ViewBinding, and gives the first button a CloseDialogListener built with
 * this dialog. The close icon calls onCLoseClicked.
 */
package com.obrazo.android.veolia.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.support.DrawableHelper;
import app.dialog.listeners.CloseDialogListener;

import com.obrazo.android.veolia.ui.views.ButtonArrowView;
import com.obrazo.veolia.med.R;

public class DialogBuilder extends Dialog {
    @BindView(R.id.title)
    public AppCompatTextView title;
    @BindView(R.id.message)
    public AppCompatTextView message;
    @BindView(R.id.button_arrow)
    public ButtonArrowView button;
    @BindView(R.id.button_arrow_2)
    public ButtonArrowView button2;
    @BindView(R.id.banner_image)
    public ImageView bannerImage;
    @BindView(R.id.button_divider)
    public View divider;
    @BindView(R.id.close_icon)
    public View closeIcon;

    public DialogBuilder (Context context) {
        super(context);
        setContentView(R.layout.layout_dialog_builder);
        // Binding runs against the decor view after setContentView, so every @BindView id can be
        // found; a missing id makes the binder throw here.
        ButterKnife.bind(this, getWindow().getDecorView());
        // The default single button shows no arrow, and button2 is styled with a white background
        // now, before setSecondButtonLabel reveals it.
        button.hideArrow();
        button2.applyBackground(false, true, Color.WHITE);

        View.OnClickListener onClickListener = new CloseDialogListener(this);
        button.setOnClickListener(onClickListener);

        // cancelable
        setCancelable(false);
        // Full width, wrapped height and a transparent window background let the layout's own
        // shape replace the default dialog frame.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Rounds only the bottom-left corner of the first button: the radii array holds x,y pairs for
     * top-left, top-right, bottom-right and bottom-left, and only the last pair is non-zero. The
     * cast throws ClassCastException unless the button background is a GradientDrawable.
     */
    public DialogBuilder roundButtonCorners(Context ctx) {
        float cornerRadius = ctx.getResources().getDimensionPixelSize(R.dimen.default_corner_radius);
        GradientDrawable buttonDrawable = (GradientDrawable) DrawableHelper.getInstance().mutate(button.getBackground());
        buttonDrawable.setShape(GradientDrawable.RECTANGLE);
        buttonDrawable.setCornerRadii(new float[] { 0f, 0f, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius });
        button.setBackground(buttonDrawable);
        return this;
    }

    public DialogBuilder setBannerImageResource(@DrawableRes int resId) {
        bannerImage.setImageResource(resId);
        bannerImage.setVisibility(View.VISIBLE);
        return this;
    }


    /**
     * Switches to two buttons: button2 and the divider appear, and both arrows are hidden.
     */
    public DialogBuilder setSecondButtonLabel(String labelValue) {
        button2.setLabelValue(labelValue);
        button2.hideArrow();
        button2.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        button.hideArrow();
        return this;
    }

    public DialogBuilder setMessageText(String messageText) {
        message.setText(messageText);
        message.setVisibility(View.VISIBLE);
        return this;
    }

    public DialogBuilder setTitleText(String titleText) {
        title.setText(titleText);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * With no id given, the generated binder attaches this to close_icon; dismiss works even
     * though the dialog is not cancelable.
     */
    @OnClick
    public void onCLoseClicked() {
        dismiss();
    }
}
