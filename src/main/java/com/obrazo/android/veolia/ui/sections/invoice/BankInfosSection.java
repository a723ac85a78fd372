/*
 * Invoice section that lists name, BIC and IBAN labels, with a button that opens the bank details
 * screen. The constructor sets the title and button, then looks up the three InfosLabelsView
 * fields in the inflated layout. A tap logs an analytics event and starts the bank info screen,
 * using the section title as its page title.
 */
package com.obrazo.android.veolia.ui.sections.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.analytics.AnalyticsHelper;
import app.ui.section.BaseSectionView;
import app.support.IntentFactory;

import com.obrazo.android.veolia.ui.views.InfosLabelsView;
import com.obrazo.veolia.med.R;

public class BankInfosSection extends BaseSectionView implements View.OnClickListener {

    // region Attr

    public InfosLabelsView nameLabel;
    public InfosLabelsView bicLabel;
    public InfosLabelsView ibanLabel;

    // endregion

    // region LifeCycle

    public BankInfosSection(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        this.setButtonAction(this.getStringRes(R.string.bank_infos_section_button_invoice_activity), this);

        this.setTitleValue(this.getStringRes(R.string.bank_infos_section_title_invoice_activity));


        // These lookups rely on R.layout.section_bank_infos, returned by getSectionView, being
        // attached once super(...) returns.
        nameLabel = findViewById(R.id.name_label);
        bicLabel = findViewById(R.id.bic_label);
        ibanLabel = findViewById(R.id.iban_label);
    }

    // endregion

    // region Override: BaseSectionView

    @Override
    public void onClick(View view) {

        AnalyticsHelper.getInstance((Activity) getContext()).firebaseAnalytics.logEvent("tap_modifier_coordonnees", null);

        String pageTitle = getStringRes(R.string.bank_infos_section_title_invoice_activity);

        // The section title doubles as the page title, and the call uses plain startActivity, so
        // no result is returned.
        Intent intent = IntentFactory.getInstance().createBankInfoIntent(getContext(), pageTitle, null);
        getContext().startActivity(intent);
    }

    /**
     * @{inheritDoc}
     */
    @Override
    public View getSectionView() {
        return FrameLayout.inflate(this.getContext(), R.layout.section_bank_infos, null);
    }

    // endregion
}
