/*
 * Declares an empty interface; AccountPresenter implements it and adds no methods through it.
 */
package app.account;

public interface AccountContract {
}
