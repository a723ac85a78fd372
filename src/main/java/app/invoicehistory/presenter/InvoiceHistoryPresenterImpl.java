/*
 * Holds the activity used to toggle progress and the history view; InvoiceHistoryCallback reads
 * both directly through these public fields.
 */
package app.invoicehistory.presenter;

import app.invoicehistory.view.InvoiceHistoryPresenter;
import app.invoicehistory.view.InvoiceHistoryView;
import app.ui2.BaseActivity;

public class InvoiceHistoryPresenterImpl implements InvoiceHistoryPresenter {

    public BaseActivity loadingHelper;
    public InvoiceHistoryView view;

    public InvoiceHistoryPresenterImpl(BaseActivity loadingHelper, InvoiceHistoryView view) {
        this.loadingHelper = loadingHelper;
        this.view = view;
    }
}
