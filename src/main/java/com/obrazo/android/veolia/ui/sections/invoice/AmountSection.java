/*
 * Invoice section that shows an amount with its legend and offers two buttons. One button opens
 * the invoice list, and the other starts payment of the balance for the cached contract.
 * getSectionView inflates the layout and keeps references to the price and payment type texts, so
 * setAmount works only after that inflation. onClick tells the two buttons apart by view id.
 */
package com.obrazo.android.veolia.ui.sections.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.analytics.AnalyticsHelper;
import app.ui.section.BaseSectionView;
import app.support.IntentFactory;
import app.cache.ContractCache;
import app.util.ActionTracker;

import com.obrazo.veolia.med.R;

public class AmountSection extends BaseSectionView implements View.OnClickListener {

    // region Attr

    public TextView priceText;
    public TextView paymentTypeText;

    // endregion

    // region LifeCycle

    public AmountSection(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setButtonAction(this.getStringRes( R.string.button_invoice_section_button_invoice_activity), this);

        String text = this.getStringRes(R.string.button_amount_section_button_invoice_activity);
        // secondButton is inherited from the base section; giving it this listener sends both
        // buttons to onClick, which switches on their ids.
        this.bindButton(secondButton, text, this);
    }

    // endregion

    // region Override: BaseSectionView

    /**
     * @{inheritDoc}
     */
    @Override
    public void onClick(View view) {

        // Ids other than the two section buttons fall through the switch with no effect.
        switch (view.getId()) {

            case R.id.section_button:
                AnalyticsHelper.getInstance((Activity) getContext()).firebaseAnalytics.logEvent("tap_mes_factures", null);

                Intent intent = IntentFactory.getInstance().createInvoiceIntent(getContext());
                // Plain startActivity is used here, so no result comes back from the invoice list.
                getContext().startActivity(intent);
                break;

            case R.id.section_button_2:
                AnalyticsHelper.getInstance((Activity) getContext()).firebaseAnalytics.logEvent("tap_payer_solde", null);

                // The subscription number is read from ContractCache, so a contract has to be
                // cached before this button is tapped.
                String contractNumber = ContractCache.getInstance().getContract().subscriptionNumber;

                this.startActivityIntent(IntentFactory
                    .getInstance()
                    .createPayInvoicesIntent(this.getContext(), contractNumber, "0", getStringRes(R.string.button_2_pay_invoices_activity)));
        }
    }

    /**
     * @{inheritDoc}
     */
    @Override
    public View getSectionView() {
        View section = FrameLayout.inflate(this.getContext(), R.layout.section_amount, null);

        ((TextView) section.findViewById(R.id.amount_legend)).setText(getStringRes(R.string.legend_amount_section_button_invoice_activity));

        // These fields are set here rather than in the constructor, so they stay null until
        // getSectionView has run.
        priceText = section.findViewById(R.id.amount_price);

        paymentTypeText = section.findViewById(R.id.payment_type);

        return section;
    }

    // endregion

    // region Methods

    public AmountSection setAmount(final String amount) {

        // amount must parse as a float; for example "12.5" is formatted by ActionTracker and then
        // followed by the euro sign.
        this.priceText.setText(String.format("%s €", ActionTracker.getInstance().formatNumber(
                Float.parseFloat(amount)
        )));

        // Returning this lets callers chain further calls.
        return this;
    }

    // endregion
}
