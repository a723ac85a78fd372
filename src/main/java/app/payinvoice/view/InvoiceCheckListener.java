/*
 * Reacts to one invoice row's checkbox. It logs an analytics event, updates the shared
 * InvoicePaymentState, then refreshes that row and the displayed total. Each bound row gets its
 * own listener holding the adapter and row position. The adapter's listener must be an
 * InvoicePaymentState whose view is a PayInvoicesActivity.
 */
package app.payinvoice.view;

import android.widget.CompoundButton;

import app.analytics.AnalyticsHelper;
import app.payinvoice.callback.InvoicePaymentState;

import com.obrazo.android.veolia.io.model.InvoiceModel;
import com.obrazo.android.veolia.screens.payinvoice.view.PayInvoicesActivity;

public final class InvoiceCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final InvoiceSelectorAdapter adapter;
    public final int position;

    public InvoiceCheckListener(InvoiceSelectorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        InvoiceSelectorAdapter adapter = this.adapter;
        int position = this.position;
        InvoicePaymentState listener = (InvoicePaymentState) adapter.listener;

        // Track
        AnalyticsHelper.getInstance(listener.activity)
                .firebaseAnalytics.logEvent(isChecked ? "check_facture" : "uncheck_facture", null);

        // The position indexes state.invoices directly, so it must match the adapter's row order.
        final InvoiceModel invoice = listener.invoices.get(position);
        invoice.isSelected = isChecked;
        listener.invoices.set(position, invoice);
        PayInvoicesActivity host = (PayInvoicesActivity) listener.view;
        // Posting defers the row rebind until after this checkbox callback returns.
        host.recyclerView.post(new InvoiceRowRefresher(host, position, invoice));
        // Example: checking rows of 12.50 and 7.50 gives a total of 20.0; unchecking the 12.50 row
        // leaves 7.50 and drops its number from the list.
        float amount = invoice.amountTTCSolde;
        String invoiceNo = String.format("%s", invoice.invoiceNumber);
        if (isChecked) {
            listener.total += amount;
            listener.selectedInvoiceNumbers.add(invoiceNo);
        } else {
            listener.total -= amount;
            // remove(Object) drops only the first equal string, so a number added twice keeps one
            // entry.
            listener.selectedInvoiceNumbers.remove(invoiceNo);
        }
        float total = listener.total;
        // Float rounding after repeated additions and subtractions can leave a tiny negative sum;
        // only the displayed value is clamped to 0, and the stored total keeps it.
        if (total < 0.0f) {
            total = 0.0f;
        }
        host.setTotalAmount(total);
    }
}
