/*
 * Keeps the monthly payment callbacks; the activity argument is accepted but not stored.
 */
package app.ui.monthlypay.presenter;

import app.ui.monthlypay.MonthlyPayCallbacks;
import app.ui2.BaseActivity;

public class MonthlyPayHolder
{
  public MonthlyPayCallbacks callbacks;

  public MonthlyPayHolder(BaseActivity activity, MonthlyPayCallbacks callbacks)
  {
    this.callbacks = callbacks;
  }
}
