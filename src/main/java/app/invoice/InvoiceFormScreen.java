/*
 * Empty interface held by InvoiceFormPresenterImpl as its screen; it declares no methods.
 */
package app.invoice;

public interface InvoiceFormScreen {

}
