/*
 * Runs the e-invoice subscription screen, where the confirm button is usable only while the
 * consent checkbox is ticked. onCreate binds the views, creates a RecoveryModel presenter, logs
 * the screen and disables the button. The checkbox listener mirrors the ticked state onto the
 * button. On confirm, the activity logs the tap, records the e-invoice subscription type in the
 * shared BillingInfoCache, and opens the subscribe screen.
 */
package com.obrazo.android.veolia.screens.efacture.view;

import android.os.Bundle;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import app.analytics.AnalyticsHelper;
import app.cache.BillingInfoCache;
import app.recovery.RecoveryView;
import app.recovery.model.RecoveryModel;
import app.support.IntentFactory;
import app.ui2.BaseTitleActivity;

import com.obrazo.android.veolia.ui.views.SubTitleUnderlineView;
import com.obrazo.veolia.med.R;

public class EFactureActivity extends BaseTitleActivity implements RecoveryView {
    @BindView(R.id.subtitle_component)
    public SubTitleUnderlineView subTitleView;

    public RecoveryModel presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this, getWindow().getDecorView());
        presenter = new RecoveryModel(this, this);
        AnalyticsHelper analytics = AnalyticsHelper.getInstance(this);
        analytics.firebaseAnalytics.setCurrentScreen(analytics.activity, "e_facture", null);
        // The button starts disabled and only onEInvoiceCheckedChanged enables it, so submitting
        // always requires a tick; unticking disables it again.
        setButtonEnabled(false);
    }

    @OnCheckedChanged(R.id.checkox)
    public void onEInvoiceCheckedChanged(CompoundButton compoundButton, boolean checked) {
        setButtonEnabled(checked);
    }

    @Override
    public int getBodyLayoutResId() {
        return R.layout.activity_efacture;
    }

    @Override
    public String getButtonLabel() {
        return getString(R.string.button_efacture_activity);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.title_efacture_activity);
    }

    @Override
    public void onButtonClick() {
        AnalyticsHelper.getInstance(this).firebaseAnalytics.logEvent("tap_valider_form", null);
        // The subscription type travels through the cache singleton rather than the intent, which
        // carries only a title and a button label.
        BillingInfoCache.getInstance().subscriptionType = "e_invoice_subscription_type";
        startActivity(IntentFactory.getInstance()
                .createSubscribeIntent(this, getString(R.string.title_subscribe_activity),
                getString(R.string.button_2_2_subscribe_activity)));
    }
}
