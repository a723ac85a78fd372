/*
 * Empty interface held by RecoveryModel as its view; it declares no methods.
 */
package app.recovery;

public interface RecoveryView {
}
