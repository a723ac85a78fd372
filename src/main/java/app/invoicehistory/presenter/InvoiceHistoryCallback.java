/*
 * Handles the invoice history API response for InvoiceHistoryPresenterImpl. On success it shows
 * the invoices in the history list, and on error it only stops the loading indicator. The view and
 * the loading helper are read from the presenter's public fields at callback time.
 */
package app.invoicehistory.presenter;

import app.network.ApiCallback;
import app.ui.list.InvoiceAdapter;

import com.obrazo.android.veolia.io.model.InvoiceModel;
import com.obrazo.android.veolia.io.response.InvoiceHistoryResponse;
import com.obrazo.android.veolia.screens.invoicehistory.view.InvoiceHistoryActivity;

import retrofit2.Response;

import java.util.List;

public class InvoiceHistoryCallback extends ApiCallback<InvoiceHistoryResponse> {
    public final InvoiceHistoryPresenterImpl presenter;

    public InvoiceHistoryCallback(InvoiceHistoryPresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<InvoiceHistoryResponse> response) {
        app.invoicehistory.view.InvoiceHistoryView view = presenter.view;
        List<InvoiceModel> invoices = response.body().result.invoices;
        InvoiceHistoryActivity activity = (InvoiceHistoryActivity) view;
        InvoiceAdapter adapter = new InvoiceAdapter(activity, invoices);
        activity.recyclerView.setAdapter(adapter);
        // Progress is hidden only after the adapter is set. Both paths pass a null container.
        presenter.loadingHelper.toggleProgress(null, false);
    }

    @Override
    public void onError(Response<InvoiceHistoryResponse> response) {
        presenter.loadingHelper.toggleProgress(null, false);
    }
}
