/*
 * Empty interface held as BankInfoPresenterImpl's view; it declares no methods.
 */
package app.bankinfo;

public interface BankInfoView {

}
