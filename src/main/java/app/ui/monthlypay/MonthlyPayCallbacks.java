/*
 * Declares no members; the monthly payment holder keeps its callbacks under this type.
 */
package app.ui.monthlypay;

public interface MonthlyPayCallbacks
{
}
