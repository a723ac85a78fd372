/*
 * Empty interface; PaymentPresenter stores one but calls nothing on it.
 */
package app.payment;

public interface PaymentListener {

}
