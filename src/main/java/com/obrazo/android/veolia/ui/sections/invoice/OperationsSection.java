/*
 * List section for operations whose only setup is a labelled button handled by
 * OperationsClickListener, which receives this section but no context.
 */
package com.obrazo.android.veolia.ui.sections.invoice;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.section.ListSectionView;
import app.ui.sections.invoice.OperationsClickListener;

import com.obrazo.veolia.med.R;

public class OperationsSection extends ListSectionView {

    // region Lifecycle

    public OperationsSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setButtonAction(this.getStringRes(R.string.operation_section_button_invoice_activity), new OperationsClickListener(this));
    }

    // endregion

}
