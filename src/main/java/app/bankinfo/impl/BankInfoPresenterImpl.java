/*
 * Tracks whether the monthly payment mode is selected on the bank-info screen. On "next", it
 * records the matching subscription type in the shared BillingInfoCache and opens the following
 * screen. onPaymentModeSwitched logs an analytics event and updates the monthly flag, which
 * onNextClick reads later. buildNextIntent picks between two intents depending on whether the
 * cache already holds bank info.
 */
package app.bankinfo.impl;

import android.content.Intent;
import android.os.Bundle;

import app.analytics.AnalyticsHelper;
import app.bankinfo.BankInfoPresenter;
import app.bankinfo.BankInfoView;
import app.cache.BillingInfoCache;
import app.support.IntentFactory;
import app.ui2.BaseActivity;

import com.obrazo.veolia.med.R;

public class BankInfoPresenterImpl implements BankInfoPresenter {

    public BankInfoView view;
    /**
     * Starts true in the constructor, so with no switch event onNextClick takes the monthly
     * branch.
     */
    public boolean monthly;
    public BaseActivity activity;

    public BankInfoPresenterImpl(BaseActivity baseActivity, BankInfoView view) {
        this.activity = baseActivity;
        this.view = view;
        monthly = true;
    }

    public void onPaymentModeSwitched(boolean isChecked) {
        // Checked maps to code "M" and unchecked to "P"; the same isChecked value then sets
        // monthly.
        String modeCode = "P";
        if (isChecked){
            modeCode = "M";
        }
        Bundle params = new Bundle();
        params.putString("code_mode", modeCode);
        AnalyticsHelper.getInstance(activity).firebaseAnalytics.logEvent("tap_switch_mode_paiement", params);
        monthly = isChecked;
    }

    public void onNextClick() {
        AnalyticsHelper.getInstance(activity).firebaseAnalytics.logEvent("tap_suivant", null);
        if (monthly){
            // The cache is updated before the intent is built and started; the two branches differ
            // only in the stored type and the title string.
            BillingInfoCache.getInstance().subscriptionType = "mensu_subscription_type";
            activity.startActivity(buildNextIntent(activity.getString(R.string.monthly_title_bank_info_activity)));
        }else {
            BillingInfoCache.getInstance().subscriptionType = "transfert_subscription_type";
            activity.startActivity(buildNextIntent(activity.getString(R.string.title_bank_info_activity)));
        }
    }

    public final Intent buildNextIntent( String label ){
        // With bank info already cached, the bank-info intent is built; otherwise the update
        // intent is built. Both get the same button label, formatted with "1/2".
        if (BillingInfoCache.getInstance().hasBankInfo()){
            return
                    IntentFactory.getInstance()
                            .createBankInfoIntent(activity
                                    , label
                                    , String.format(activity.getString(R.string.button_bank_info_activity), "1/2"));
        }else {
            return IntentFactory
                    .getInstance()
                    .createUpdateBankInfoIntent(activity
                            , label
                            , String.format(activity.getString(R.string.button_bank_info_activity), "1/2"));
        }
    }
}
