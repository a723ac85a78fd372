package app.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.obrazo.android.veolia.ui.views.BannerView;

public class BannerBinder {
    public static BannerBinder instance;

    /**
     * backgroundColor tints the banner, textColor colors the label and iconRes is a drawable resource;
     * a click starts intent from context.
     */
    public final void bindBanner(final Context context, BannerView bannerView, String text, int textColor, int backgroundColor, int iconRes, final Intent intent) {
        bannerView.applyColor(backgroundColor);
        bannerView.label.setText(text);
        bannerView.label.setTextColor(textColor);
        Context bannerContext = bannerView.getContext();
        Drawable drawable = bannerContext.getDrawable(iconRes);
        bannerView.imageBanner.setImageDrawable(drawable);
        bannerView.setOnClickListener(new StartActivityListener(context, intent));
        // Binding always shows the banner.
        bannerView.setVisibility(View.VISIBLE);
    }
}
