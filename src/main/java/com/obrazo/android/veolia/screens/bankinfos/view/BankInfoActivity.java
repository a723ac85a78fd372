/*
 * Shows the user's bank details from BillingInfoCache and lets them change them or continue to the
 * subscription screen. onCreate binds the views, creates the VisibilityHolder presenter and hides
 * the mandate fields when the cache has no RUM number. onResume and a successful return from the
 * update screen both redraw the labels through showBankInfo, which asks the presenter for each
 * field's visibility. The update screen is started with request code 9833, and onActivityResult
 * refreshes only for that code. The bottom button picks the subscribe title from the cached
 * subscription type.
 */
package com.obrazo.android.veolia.screens.bankinfos.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.analytics.AnalyticsHelper;
import app.cache.BillingInfoCache;
import app.ui.visibility.VisibilityCallbacks;
import app.ui.visibility.presenter.VisibilityHolder;
import app.support.IntentFactory;
import app.ui2.BaseTitleActivity;

import com.obrazo.android.veolia.io.model.BankInfoModel;
import com.obrazo.android.veolia.ui.views.ButtonArrowView;
import com.obrazo.android.veolia.ui.views.InfosLabelsView;
import com.obrazo.android.veolia.ui.views.SubTitleUnderlineView;
import com.obrazo.veolia.med.R;

public class BankInfoActivity extends BaseTitleActivity implements VisibilityCallbacks {

    /**
     * ButterKnife fills these fields in onCreate; they stay null until bind runs, so no method
     * below may touch them before that.
     */
    @BindView(R.id.update_info_button)
    public ButtonArrowView updateInfo;
    @BindView(R.id.subtitle_2)
    public SubTitleUnderlineView subtitle2;
    @BindView(R.id.name_label)
    public InfosLabelsView nameLabel;
    @BindView(R.id.bic_label)
    public InfosLabelsView bicLabel;
    @BindView(R.id.iban_label)
    public InfosLabelsView ibanLabel;
    @BindView(R.id.social_reason)
    public InfosLabelsView socialReason;
    @BindView(R.id.ics_label)
    public InfosLabelsView icsLabel;
    @BindView(R.id.ref_label)
    public InfosLabelsView refLabel;
    /**
     * Set in onCreate; showBankInfo and onButtonClick read it, so both rely on onCreate having run
     * first.
     */
    public VisibilityHolder presenter;

    @OnClick(R.id.update_info_button)
    public void onUpdateBankInfoClicked() {
        AnalyticsHelper.getInstance(this).firebaseAnalytics.logEvent("tap_modifier_coordonnees", null);
        // The request code 9833 must match the check in onActivityResult, or the labels will not
        // refresh after a successful update.
        startActivityForResult(
                IntentFactory.getInstance().createUpdateBankInfoIntent(
                        this, null, null),
                9833);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any line that reads a bound field; each view is looked up by id in the
        // decor view, and ButterKnife fails if a required id is missing.
        ButterKnife.bind(this, getWindow().getDecorView());
        VisibilityHolder visibilityHolder = new VisibilityHolder(this, this);
        this.presenter = visibilityHolder;
        AnalyticsHelper analytics = AnalyticsHelper.getInstance(this);
        analytics.firebaseAnalytics.setCurrentScreen(analytics.activity, "coordonnees_bancaires", null);
        ((BankInfoActivity) visibilityHolder.callbacks).updateInfo.labeledArrowView.labelContainer.setPadding(0, 0, 0, 0);
        // Yields null when the cache holds no bank info, so that case is treated like an empty RUM
        // number.
        String rumNumber = BillingInfoCache.getInstance().hasBankInfo() ? BillingInfoCache.getInstance().bankInfo.rumNumber : null;
        // No RUM number: hide the mandate fields.
        if (rumNumber == null || rumNumber.isEmpty()) {
            // subtitle2 is only ever hidden here; showBankInfo later sets the other three views
            // but never the subtitle, so it stays hidden for the life of the screen.
            BankInfoActivity view = (BankInfoActivity) visibilityHolder.callbacks;
            view.subtitle2.setVisibility(View.GONE);
            view.socialReason.setVisibility(View.GONE);
            view.icsLabel.setVisibility(View.GONE);
            view.refLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen returns to the front; a null cached model leaves the labels
        // unchanged.
        showBankInfo(BillingInfoCache.getInstance().bankInfo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user cancelling, leaves the labels as they are.
        if (requestCode == 9833 && resultCode == RESULT_OK)
            showBankInfo(BillingInfoCache.getInstance().bankInfo);
    }

    @Override
    public String getButtonLabel() {
        return getIntent().getStringExtra("button_label_intent");
    }

    @Override
    public void onButtonClick() {
        AnalyticsHelper.getInstance(this).firebaseAnalytics.logEvent("tap_suivant", null);
        IntentFactory intentFactory = IntentFactory.getInstance();
        String title = getIntent().getStringExtra("title_intent");
        String subscriptionType = BillingInfoCache.getInstance().subscriptionType;
        Activity activity = presenter.activity;
        // Known subscription types get the formatted "2/2" title, others the default one.
        String subscribeTitle;
        // A switch on a String throws NullPointerException if subscriptionType is null, so the
        // cache must hold a type before this button is tapped.
        switch (subscriptionType) {
            case "e-facture":
            case "transfert_subscription_type":
            case "mensu_subscription_type":
                // String.format fills "2/2" into the resource text; any type not listed falls
                // through to the default title.
                subscribeTitle = String.format(activity.getString(R.string.button_3_3_subscribe_activity), "2/2");
                break;
            default:
                subscribeTitle = activity.getString(R.string.default_subscribe_activity);
                break;
        }
        startActivity(intentFactory.createSubscribeIntent(this, title, subscribeTitle));
    }

    /**
     * A null model leaves the labels as they were. Without a RUM number the mandate labels stay
     * hidden, as onCreate hid them with their subtitle.
     */
    public void showBankInfo(BankInfoModel bankInfo) {
        if (bankInfo == null)
            return;
        nameLabel.setValue(bankInfo.name);
        bicLabel.setValue(bankInfo.bic);
        ibanLabel.setValue(bankInfo.iban);
        socialReason.setValue(bankInfo.icsName);
        // When the RUM number's visibility is not VISIBLE, the ICS name and code are forced to
        // GONE whatever their own values; otherwise each follows the visibility of its own value.
        boolean mandate = presenter.visibilityOf(bankInfo.rumNumber) == View.VISIBLE;
        socialReason.setVisibility(mandate ? presenter.visibilityOf(bankInfo.icsName) : View.GONE);
        icsLabel.setValue(bankInfo.icsCode);
        icsLabel.setVisibility(mandate ? presenter.visibilityOf(bankInfo.icsCode) : View.GONE);
        refLabel.setValue(bankInfo.rumNumber);
        // The reference label depends only on the RUM number itself, not on the mandate flag.
        refLabel.setVisibility(presenter.visibilityOf(bankInfo.rumNumber));
    }

    @Override
    public String getTitleText() {
        return getIntent().getStringExtra("title_intent");
    }

    @Override
    public int getBodyLayoutResId() {
        return R.layout.activity_bank_info;
    }
}
