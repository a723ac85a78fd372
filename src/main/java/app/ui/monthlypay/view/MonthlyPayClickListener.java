/*
 * A single shared instance serves as click listener; its onClick has an empty body.
 */
package app.ui.monthlypay.view;

import android.view.View;

public final class MonthlyPayClickListener implements View.OnClickListener
{
  public final static MonthlyPayClickListener INSTANCE = new MonthlyPayClickListener();

  @Override
  public final void onClick(View __)
  {
  }
}
