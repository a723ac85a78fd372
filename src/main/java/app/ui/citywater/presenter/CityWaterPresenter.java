package app.ui.citywater.presenter;

import app.ui.citywater.CityWaterCallbacks;
import app.ui.citywater.CityWaterView;
import app.ui2.BaseActivity;

/**
 * Holds the activity and the city water screen for the callback.
 */
public class CityWaterPresenter implements CityWaterCallbacks
{
  public CityWaterView view;
  public BaseActivity activity;

  public CityWaterPresenter(BaseActivity activity, CityWaterView view)
  {
    this.activity = activity;
    this.view = view;
  }
}
