/*
 * Empty interface implemented by InvoiceFormPresenterImpl; it declares no methods.
 */
package app.invoice;

public interface InvoiceFormPresenter {

}
