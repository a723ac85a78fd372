/*
 * Empty interface that BankInfoPresenterImpl implements; it declares no methods.
 */
package app.bankinfo;

public interface BankInfoPresenter{
}
