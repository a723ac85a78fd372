/*
 * Declares no members; the billing presenter implementation is stored under this type.
 */
package app.ui.billinghistory;

public interface BillingPresenter
{
}
