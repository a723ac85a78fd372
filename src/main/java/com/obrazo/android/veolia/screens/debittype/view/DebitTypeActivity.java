/*
 * Runs the payment-mode choice screen, where the user picks one of two choice boxes and then
 * continues to the next step. onCreate binds the views, builds a BankInfoPresenterImpl with this
 * activity as both context and view, logs the screen, and hides the e-invoice offer when the
 * contract already has e-invoicing. Each selector click marks its own box, unmarks the other, and
 * tells the presenter which mode was chosen: true for the first box, false for the second. The
 * bottom button and the monthly shortcut both end in the presenter's onNextClick.
 */
package com.obrazo.android.veolia.screens.debittype.view;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.analytics.AnalyticsHelper;
import app.bankinfo.BankInfoPresenter;
import app.bankinfo.BankInfoView;
import app.bankinfo.impl.BankInfoPresenterImpl;
import app.cache.ContractCache;
import app.ui2.BaseTitleActivity;

import com.obrazo.android.veolia.ui.components.EFactureComponent;
import com.obrazo.android.veolia.ui.views.ChoiceBoxView;
import com.obrazo.android.veolia.ui.views.SubTitleUnderlineView;
import com.obrazo.veolia.med.R;

public class DebitTypeActivity extends BaseTitleActivity implements BankInfoView {


    @BindView(R.id.select_component)
    public SubTitleUnderlineView subtitle;

    @BindView(R.id.selector_1)
    public ChoiceBoxView selector1;

    @BindView(R.id.selector_2)
    public ChoiceBoxView selector2;

    @BindView(R.id.efacture_component)
    public EFactureComponent eFactureComponent;

    public BankInfoPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before any field is touched, because eFactureComponent is used a few
        // lines below.
        ButterKnife.bind(this, getWindow().getDecorView());
        // Every later cast to BankInfoPresenterImpl depends on this concrete class being the one
        // created here.
        presenter = new BankInfoPresenterImpl(this, this);
        AnalyticsHelper analytics = AnalyticsHelper.getInstance(this);
        analytics.firebaseAnalytics.setCurrentScreen(analytics.activity, "mode_paiement_choix", null);
        // The e-invoice offer is hidden once e-invoicing is already enabled on the contract
        eFactureComponent.setVisibility(ContractCache.getInstance().getContract().eInvoiceEnable ? View.GONE : View.VISIBLE);
        // Monthly flow skips the choice screen and goes straight to the next step
        if (getIntent().getBooleanExtra("is_monthly_intent", false)) {
            ((BankInfoPresenterImpl) presenter).onNextClick();
            // Closing the activity after forwarding means back navigation does not return to this
            // choice screen.
            finish();
        }
    }

    @OnClick(R.id.selector_1)
    public void onSelector1Clicked() {
        // The other box is cleared first, so at most one box is marked after either handler runs.
        selector2.setValid(false);
        selector1.setValid(true);
        ((BankInfoPresenterImpl) presenter).onPaymentModeSwitched(true);
    }

    @OnClick(R.id.selector_2)
    public void onSelector2Clicked() {
        selector1.setValid(false);
        // The flag sent to the presenter is false here and true in onSelector1Clicked, which is
        // how the presenter tells the two boxes apart.
        selector2.setValid(true);
        ((BankInfoPresenterImpl) presenter).onPaymentModeSwitched(false);
    }

    @Override
    public int getBodyLayoutResId() {
        return R.layout.activity_debit_type;
    }

    @Override
    public String getButtonLabel() {
        return getString(R.string.button_debit_type_activity);
    }

    @Override
    public void onButtonClick() {
        ((BankInfoPresenterImpl) presenter).onNextClick();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.title_debit_type_activity);
    }
}
