/*
 * Captcha widget that inflates its own layout, gives the input a numeric keyboard, and loads a
 * captcha image from the API as a Base64 string. The image is requested at construction only when
 * the user is not logged in, and again on each tap of the refresh icon. Each request turns on the
 * host activity's progress indicator, and both callback paths turn it off. The host context must
 * be a BaseActivity for loading and an Activity for the refresh analytics, since both cast
 * getContext().
 */
package com.obrazo.android.veolia.ui.components;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Base64;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.analytics.AnalyticsHelper;
import app.ui2.BaseActivity;
import app.ui2.BaseFrameLayout;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.support.AuthTokenHelper;
import app.util.ImageLoader;

import com.obrazo.android.veolia.io.response.ResultStringResponse;
import com.obrazo.android.veolia.ui.views.InputTextView;
import com.obrazo.veolia.med.R;

import retrofit2.Response;

public class CapchaComponent extends BaseFrameLayout {

    @BindView(R.id.capcha_image) public ImageView capchaImage;
    @BindView(R.id.captcha_input) public InputTextView capchaInput;

    public CapchaComponent(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflate this view
        inflate(context, R.layout.component_capcha, this);

        // Binding follows inflation immediately; the input setup below dereferences capchaInput.
        ButterKnife.bind(this, this);

        // Only the keyboard type changes; getValue still returns the raw text from the input.
        capchaInput.input.setInputType(InputType.TYPE_CLASS_NUMBER);

        if (!AuthTokenHelper.getInstance().isLoggedIn(context)) {
            // Get the capcha image from the API, it will be Base64 encode
            getCaptcha();
        }
    }

    public InputTextView getInput() {
        return capchaInput;
    }

    public String getValue() {
        return capchaInput.getText();
    }

    private void getCaptcha() {
        BaseActivity activity = (BaseActivity) getContext();
        activity.toggleProgress(null, true);

        activity.executeTask(ApiClient.service.getCaptcha(), new ApiCallback<ResultStringResponse>() {

            // On failure the image shown before stays as it is; only the progress indicator is
            // hidden.
            @Override
            public void onError(Response<ResultStringResponse> response) {
                // Hide the loader
                activity.toggleProgress(null, false);
            }

            @Override
            public void onSuccess(Response<ResultStringResponse> response) {
                // Get the Base64 string and decode it
                String imageString = response.body().result.resultString;
                // The decoded bytes are passed straight to the image loader, which displays them
                // in capchaImage.
                byte[] decodedString = Base64.decode(imageString, Base64.DEFAULT);

                // Now load it in the view
                ImageLoader.getInstance().loadImage(CapchaComponent.this.getContext(), decodedString).into(capchaImage);

                // Hide the loader
                activity.toggleProgress(null, false);
            }
        });
    }

    /**
     * Each tap starts a fresh request, which replaces the image when it succeeds.
     */
    @OnClick(R.id.refresh_icon)
    public void onRefreshClicked() {
        // Analytics
        AnalyticsHelper.getInstance((Activity) getContext()).firebaseAnalytics.logEvent("tap_rafraichir_captcha", null);

        // Reload
        getCaptcha();
    }
}
