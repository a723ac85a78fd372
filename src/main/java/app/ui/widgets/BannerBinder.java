package app.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.obrazo.android.veolia.ui.views.BannerView;

public class BannerBinder {
    public static BannerBinder instance;

    /**
     * i2 tints the banner, i colors the label and i3 is a drawable resource; a click starts intent
     * from context.
     */
    public final void bindBanner(final Context context, BannerView bannerView, String charSequence, int i, int i2, int i3, final Intent intent) {
        bannerView.applyColor(i2);
        bannerView.label.setText(charSequence);
        bannerView.label.setTextColor(i);
        Context bannerContext = bannerView.getContext();
        Drawable drawable = bannerContext.getDrawable(i3);
        bannerView.imageBanner.setImageDrawable(drawable);
        bannerView.setOnClickListener(new StartActivityListener(context, intent));
        // Binding always shows the banner.
        bannerView.setVisibility(View.VISIBLE);
    }
}
