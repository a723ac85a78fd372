/*
 * Looks up, by id in the given source view, each view that AlertsActivity declares with @BindView,
 * casts it to the field's type and stores it on the activity. It also attaches debounced click
 * listeners that call the activity's banner handlers. ButterKnife.bind in AlertsActivity.onCreate
 * runs this constructor against the decor view, so the content layout must already hold every id
 * used here.
 */
package com.obrazo.android.veolia.screens.alerts.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrazo.android.veolia.ui.sections.dashboard.AlertSection;
import com.obrazo.android.veolia.ui.views.BannerView;
import com.obrazo.veolia.med.R;

public class AlertsActivity_ViewBinding implements Unbinder {
    public AlertsActivity_ViewBinding(final AlertsActivity target, View source) {
        target.explanation = Utils.castView(Utils.findRequiredView(source, R.id.alert_explanation, "field 'explanation'"), R.id.alert_explanation, "field 'explanation'", AppCompatTextView.class);
        // One lookup serves both the field and the click listener, and the description names both,
        // so a missing daily_banner id fails with a message naming the field and the handler.
        View temp = Utils.findRequiredView(source, R.id.daily_banner, "field 'dailyBanner' and method 'onDailyBannerClicked'");
        target.dailyBanner = Utils.castView(temp, R.id.daily_banner, "field 'dailyBanner'", BannerView.class);
        // Debounced, so a quick double tap calls onDailyBannerClicked once instead of starting two
        // alert-creation screens with the same request code.
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDailyBannerClicked();
            }
        });
        target.dailyDetails = Utils.castView(Utils.findRequiredView(source, R.id.daily_details_section, "field 'dailyDetails'"), R.id.daily_details_section, "field 'dailyDetails'", AlertSection.class);
        // temp is reused for the monthly banner; the daily listener is unaffected because it
        // captures target, not temp.
        temp = Utils.findRequiredView(source, R.id.monthly_banner, "field 'monthlyBanner' and method 'onMonthlyBannerClicked'");
        target.monthlyBanner = Utils.castView(temp, R.id.monthly_banner, "field 'monthlyBanner'", BannerView.class);
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMonthlyBannerClicked();
            }
        });
        target.monthlyDetails = Utils.castView(Utils.findRequiredView(source, R.id.monthly_details_section, "field 'monthlyDetails'"), R.id.monthly_details_section, "field 'monthlyDetails'", AlertSection.class);
    }

    @Override
    public void unbind() {
    }
}
