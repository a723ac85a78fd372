/*
 * Empty interface held by SubscriptionModel as its view; it declares no methods.
 */
package app.subscription;

public interface SubscriptionView {
}
