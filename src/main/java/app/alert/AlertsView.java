/*
 * Declares an empty interface with no methods or constants for implementers.
 */
package app.alert;

public interface AlertsView {

}
