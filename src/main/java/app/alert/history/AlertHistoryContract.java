/*
 * Declares an empty interface; AlertHistoryPresenter implements it without gaining any methods.
 */
package app.alert.history;

public interface AlertHistoryContract {

}
