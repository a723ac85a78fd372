/*
 * Empty interface held as IdentifyPresenterImpl's view; callers cast it to IdentifyActivity to
 * reach the screen.
 */
package app.identify;

public interface IdentifyView {
}
