/*
 * Declares no members; the billing presenter keeps its view under this type.
 */
package app.ui.billinghistory;

public interface BillingActivityContract
{
}
