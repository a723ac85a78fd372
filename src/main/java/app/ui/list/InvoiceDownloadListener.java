/*
 * Forwards a tap on an invoice row to its view holder, together with the invoice bound at that
 * time, which starts the PDF download.
 */
package app.ui.list;

import android.view.View;

import com.obrazo.android.veolia.io.model.InvoiceModel;

public final class InvoiceDownloadListener implements View.OnClickListener {
    public final InvoiceAdapter.InvoiceViewHolder holder;
    public final InvoiceModel invoice;

    public InvoiceDownloadListener(InvoiceAdapter.InvoiceViewHolder holder, InvoiceModel invoice) {
        this.holder = holder;
        this.invoice = invoice;
    }

    @Override
    public final void onClick(View v) {
        holder.onClick(invoice);
    }
}
