/*
 * List section for invoices whose only setup is a labelled button handled by
 * InvoicesClickListener, which receives both this section and the context.
 */
package com.obrazo.android.veolia.ui.sections.invoice;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.section.ListSectionView;
import app.ui.sections.invoice.InvoicesClickListener;

import com.obrazo.veolia.med.R;

public class InvoicesSection extends ListSectionView {

    // region Lifecycle

    public InvoicesSection(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setButtonAction(this.getStringRes(R.string.invoice_section_button_invoice_activity), new InvoicesClickListener(this, context));
    }

    // endregion

}
