/*
 * Forwards any click to the city water activity's back handling, whatever view was clicked.
 */
package app.ui.citywater.view;

import android.view.View;

import com.obrazo.android.veolia.screens.citywater.view.CityWaterActivity;

public final class TabBackListener implements View.OnClickListener
{
  public final CityWaterActivity activity;

  public TabBackListener(CityWaterActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View __)
  {
    activity.onBackPressed();
  }
}
