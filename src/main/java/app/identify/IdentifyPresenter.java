/*
 * Empty interface implemented by IdentifyPresenterImpl; it declares no methods.
 */
package app.identify;

public interface IdentifyPresenter {
}
