/*
 * Declares an empty interface; HistoryLoadCallback casts the presenter's instance to
 * AlertHistoryActivity.
 */
package app.alert.history;

public interface AlertHistoryView {

}
