/*
 * Builds a screen frame around a body layout from the subclass: a header title, a back arrow, an
 * optional right icon and a bottom action button. BaseActivity.onCreate inflates
 * activity_base_title through getLayoutResId, and this onCreate then places the body and wires the
 * controls. The back arrow finishes the activity, and the button goes through ActionClickListener
 * to onButtonClick. A null button label hides the button.
 */
package app.ui2;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obrazo.android.veolia.ui.views.ButtonArrowView;
import com.obrazo.veolia.med.R;

public abstract class BaseTitleActivity extends BaseActivity {
    public ButtonArrowView button;
    public ImageView rightHeaderIcon;
    public ImageView backArrow;
    public ViewGroup header;

    public abstract int getBodyLayoutResId();

    public abstract String getButtonLabel();

    public abstract String getTitleText();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_base_title;
    }

    /**
     * When disabled, the button is neither clickable nor focusable and uses disableColor; when
     * enabled, it goes back to its own colour. Its active and rounded flags are kept in both
     * cases.
     */
    public void setButtonEnabled(boolean state)
    {
        button.setClickable(state);
        button.setFocusable(state);
        int color;
        if(state)
            color = button.color;
        else
            color = ContextCompat.getColor(button.getContext(), R.color.disableColor);

        button.applyBackground(button.active, button.rounded, color);
    }


    public void setRightHeaderIcon(int drawableRes, View.OnClickListener onClickListener) {
        this.rightHeaderIcon.setImageDrawable(this.getDrawable(drawableRes));
        this.rightHeaderIcon.setOnClickListener(onClickListener);
        this.rightHeaderIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The light status bar flag needs API 23, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = this.getWindow();
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ViewGroup viewGroup = (ViewGroup)this.findViewById(R.id.body_container);
        this.getLayoutInflater().inflate(this.getBodyLayoutResId(), viewGroup, true);
        this.header = (ViewGroup)this.findViewById(R.id.header);
        this.rightHeaderIcon = (ImageView)this.findViewById(R.id.right_header_icon);
        TextView textView = (TextView)this.findViewById(R.id.toolbar_title);
        // toUpperCase uses the default locale.
        textView.setText(this.getTitleText().toUpperCase());
        this.button = (ButtonArrowView)this.findViewById(R.id.button);
        // getButtonLabel is called twice, so it must return the same value each time.
        if (this.getButtonLabel() != null) {
            this.button.setLabelValue(this.getButtonLabel());
        } else {
            this.button.setVisibility(View.GONE);
        }
        this.backArrow = (ImageView)this.findViewById(R.id.back_arrow);
        this.backArrow.setOnClickListener(new FinishClickListener(this));
        // The listener is attached even when the button is hidden.
        this.findViewById(R.id.button).setOnClickListener(new ActionClickListener(this));
        this.container.setBackgroundColor(Color.WHITE);
    }

    public abstract void onButtonClick();

    @Override
    public ViewGroup getContentContainer() {
        return (ViewGroup)this.findViewById(R.id.body_container);
    }
}
