package app.ui.monthlypay.view;

import android.view.View;

import com.obrazo.android.veolia.screens.configmonthlypay.view.ConfigMonthlyPayActivity;

public final class MonthlyPayClickListener implements View.OnClickListener
{
  /**
   * One shared instance; it holds no state, so any view can use it.
   */
  public final static MonthlyPayClickListener INSTANCE = new MonthlyPayClickListener();

  @Override
  public final void onClick(View __)
  {
    int TODO = ConfigMonthlyPayActivity.DEFAULT_INDEX;
  }
}
