/*
 * Marker type for the invoice history presenter; it declares no methods.
 */
package app.invoicehistory.view;

public interface InvoiceHistoryPresenter {
}
