/*
 * Runs step 2 of 4 of the monthly payment flow. It shows a 3-character amount input prefilled with
 * "65", and an explanation line built from a format resource. The e-invoice offer is hidden when
 * BillingInfoCache reports e-invoicing enabled. The button opens the bank-info step labelled
 * "3/4", choosing between two intents according to whether the cache already holds bank details.
 */
package com.obrazo.android.veolia.screens.estimationmonthly.view;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.cache.BillingInfoCache;
import app.subscription.SubscriptionView;
import app.subscription.model.SubscriptionModel;
import app.support.IntentFactory;
import app.ui2.BaseTitleActivity;

import com.obrazo.android.veolia.ui.components.EFactureComponent;
import com.obrazo.veolia.med.R;

public class EstimationMonthlyActivity extends BaseTitleActivity implements SubscriptionView {

    @BindView(R.id.input_value)
    public EditText input;

    @BindView(R.id.explanation_2)
    public AppCompatTextView explanation2;

    @BindView(R.id.efacture_component)
    public EFactureComponent eFactureComponent;

    public SubscriptionModel presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this, getWindow().getDecorView());
        presenter = new SubscriptionModel(this, this);
        // LengthFilter limits character count, not value or content: "999" fits, while a fourth
        // typed character is rejected.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        // The e-invoice offer is hidden once e-invoicing is
        // enabled.
        eFactureComponent.setVisibility(BillingInfoCache.getInstance().isEInvoiceEnabled() ? View.GONE : View.VISIBLE);
        // The two fixed strings fill the resource's two format placeholders in order.
        String explanation = String.format(getString(R.string.explanation_2_estimation_montly_activity), "52", "78");
        // The filter also applies to setText, and the 2-character "65" passes it.
        input.setText("65");
        explanation2.setText(explanation);
    }

    @Override
    public int getBodyLayoutResId() {
        return R.layout.activity_estimation_monthly;
    }

    @Override
    public String getButtonLabel() {
        // "2/4" fills the label's placeholder to show this screen's position in the flow.
        return String.format(getString(R.string.button_estimation_montly_activity), "2/4");
    }

    @Override
    public void onButtonClick() {

        // When hasBankInfo is true, createBankInfoIntent is used; otherwise
        // createUpdateBankInfoIntent is used. Both receive this screen's title and the same "3/4"
        // button label.
        startActivity(BillingInfoCache.getInstance().hasBankInfo() ? IntentFactory.getInstance().createBankInfoIntent(this, getTitleText(),
                String.format(getString(R.string.button_bank_info_activity), "3/4"))
                : IntentFactory.getInstance().createUpdateBankInfoIntent(this, getTitleText(),
                        String.format(getString(R.string.button_bank_info_activity), "3/4")));
    }

    @Override
    public String getTitleText() {
        return getString(R.string.title_estimation_montly_activity);
    }
}
