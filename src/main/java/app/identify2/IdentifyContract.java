/*
 * Empty view interface; IdentifyPresenter keeps an instance as its view.
 */
package app.identify2;

public interface IdentifyContract {
}
