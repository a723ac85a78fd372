/*
 * Handles the invoice history response for the pay-invoices screen. On success it stores the
 * invoices in the shared InvoicePaymentState and gives them to a new InvoiceSelectorAdapter on the
 * activity's recycler view. It then hides the progress overlay. On error it only hides the
 * overlay. The state's view must be a PayInvoicesActivity.
 */
package app.payinvoice.callback;

import app.network.ApiCallback;
import app.payinvoice.view.InvoiceSelectorAdapter;

import com.obrazo.android.veolia.io.response.InvoiceHistoryResponse;
import com.obrazo.android.veolia.screens.payinvoice.view.PayInvoicesActivity;

import retrofit2.Response;

public class InvoiceHistoryCallback extends ApiCallback<InvoiceHistoryResponse> {
    public final InvoicePaymentState host;

    public InvoiceHistoryCallback(InvoicePaymentState host) {
        this.host = host;
    }

    @Override
    public void onError(Response<InvoiceHistoryResponse> response) {
        this.host.activity.toggleProgress(this.host.activity.getContentContainer(), false);
    }

    @Override
    public void onSuccess(Response<InvoiceHistoryResponse> response) {
        InvoiceHistoryResponse body = response.body();
        this.host.invoices = body.result.invoices;
        PayInvoicesActivity view = (PayInvoicesActivity) this.host.view;
        // The activity's presenter becomes the adapter's listener, which InvoiceCheckListener
        // later casts to InvoicePaymentState.
        view.recyclerView.setAdapter(new InvoiceSelectorAdapter(view, view.presenter, body.result.invoices));
        this.host.activity.toggleProgress(this.host.activity.getContentContainer(), false);
    }
}
