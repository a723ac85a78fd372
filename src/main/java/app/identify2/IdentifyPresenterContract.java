/*
 * Empty interface with no members, implemented by IdentifyPresenter.
 */
package app.identify2;

public interface IdentifyPresenterContract {
}
