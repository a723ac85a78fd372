/*
 * Marker type for the invoice history screen; it declares no methods.
 */
package app.invoicehistory.view;

public interface InvoiceHistoryView {
}
