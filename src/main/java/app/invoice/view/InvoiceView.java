/*
 * Marker type for the invoice screen; it declares no methods.
 */
package app.invoice.view;

public interface InvoiceView {
}
