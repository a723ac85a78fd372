/*
 * Declares an empty interface; AlertTypeHolder implements it without gaining any methods.
 */
package app.alert.create;

public interface AlertTypeContract {
}
