/*
 * Declares an empty interface; UpdateInfoPresenter implements it without gaining any methods.
 */
package app.updateinfo;

public interface UpdateInfoContract {
}
