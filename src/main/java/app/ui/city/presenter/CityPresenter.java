/*
 * Holds the activity, the city view and a list of city models; the constructor sets only the first
 * two, so cities stays null until assigned.
 */
package app.ui.city.presenter;

import app.ui.city.CityCallbacks;
import app.ui.city.CityView;
import app.ui2.BaseActivity;

import com.obrazo.android.veolia.io.model.CityModel;

import java.util.List;

public class CityPresenter implements CityCallbacks
{
  public BaseActivity activity;
  public CityView view;
  public List<CityModel> cities;

  public CityPresenter(BaseActivity activity, CityView view)
  {
    this.activity = activity;
    this.view = view;
  }
}
