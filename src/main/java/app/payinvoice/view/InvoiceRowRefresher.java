/*
 * Runnable posted by InvoiceCheckListener that asks the recycler view's adapter to rebind one row.
 * It passes the changed invoice as the payload. It looks up the adapter when it runs, not when it
 * is created.
 */
package app.payinvoice.view;

import com.obrazo.android.veolia.io.model.InvoiceModel;
import com.obrazo.android.veolia.screens.payinvoice.view.PayInvoicesActivity;

public final class InvoiceRowRefresher implements Runnable {
    public final PayInvoicesActivity activity;
    public final int position;
    public final InvoiceModel invoice;

    public InvoiceRowRefresher(PayInvoicesActivity activity, int position, InvoiceModel invoice) {
        this.activity = activity;
        this.position = position;
        this.invoice = invoice;
    }

    @Override
    public final void run() {
        PayInvoicesActivity activity = this.activity;
        int position = this.position;
        InvoiceModel invoice = this.invoice;
        // A non-empty payload lets RecyclerView's default item animator rebind the existing holder
        // instead of cross-fading a copy.
        activity.recyclerView.getAdapter().notifyItemChanged(position, invoice);
    }
}
