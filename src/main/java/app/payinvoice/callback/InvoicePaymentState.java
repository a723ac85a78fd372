/*
 * Mutable state for one invoice payment, shared by the history callback, the row check listeners
 * and the pay button. selectedInvoiceNumbers starts empty and total starts at 0; invoices stays
 * null until the history loads.
 */
package app.payinvoice.callback;

import com.obrazo.android.veolia.screens.payinvoice.view.PayInvoicesView;
import app.ui2.BaseActivity;

import com.obrazo.android.veolia.io.model.InvoiceModel;
import com.obrazo.android.veolia.screens.payinvoice.view.PayInvoicesActivity;

import java.util.ArrayList;
import java.util.List;

public class InvoicePaymentState implements PayInvoicesActivity.Listener {
    public String subscriptionNumber;
    public BaseActivity activity;
    public List<InvoiceModel> invoices;
    public PayInvoicesView view;
    /**
     * Invoice numbers as strings, in the order they were checked; joined with commas when paying.
     */
    public List<String> selectedInvoiceNumbers;
    /**
     * Running sum of the selected invoices' balances, changed by InvoiceCheckListener and sent as
     * text with the payment.
     */
    public float total;

    public InvoicePaymentState(BaseActivity activity, PayInvoicesView view) {
        this.activity = activity;
        this.view = view;
        this.selectedInvoiceNumbers = new ArrayList<>();
    }
}
