/*
 * Turns the city water API reply into tabbed pages on the activity. A successful reply's page list
 * sets the tab mode, the pager's adapter and the tab titles. The three location values given to
 * the constructor are passed to the pager adapter, which appends them to each page URL. The
 * progress indicator is hidden after any reply and after a failure.
 */
package app.ui.citywater.presenter;

import app.ui.citywater.view.CityWaterPagerAdapter;
import app.ui.citywater.view.TabTitleStrategy;

import com.obrazo.android.veolia.io.model.TitleURLModel;
import com.obrazo.android.veolia.io.response.CityWaterResponse;
import com.obrazo.android.veolia.screens.citywater.view.CityWaterActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class CityWaterCallback implements Callback<CityWaterResponse> {
  public final CityWaterPresenter presenter;
  /**
   * codCom
   */
  public final String codCom;
  /**
   * Post code, sent as cp
   */
  public final String postCode;
  /**
   * Town name, lowercased by the pager adapter before it goes into the query.
   */
  public final String commune;

  public CityWaterCallback(CityWaterPresenter presenter, String codCom, String postCode, String commune)
  {
    this.presenter = presenter;
    this.codCom = codCom;
    this.postCode = postCode;
    this.commune = commune;
  }

  @Override
  public void onResponse(Call<CityWaterResponse> __, Response<CityWaterResponse> response)
  {
    if(response.isSuccessful())
    {
      CityWaterResponse body = response.body();
      List<TitleURLModel> titles = body.pages;

      // scrollable tabs only when there are more than three pages
      int tabMode = titles.size() > 3 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED;
      CityWaterActivity activity = (CityWaterActivity)presenter.view;
      activity.tabLayout.setTabMode(tabMode);
      // Keeping as many offscreen pages as there are titles keeps every page's fragment alive once
      // created, so switching tabs does not reload them.
      activity.viewPager.setOffscreenPageLimit(titles.size());
      activity.viewPager.setAdapter(new CityWaterPagerAdapter(activity, titles, codCom, postCode, commune));
      // The adapter must be set before attach, because the mediator builds the tabs from the
      // pager's adapter and fails without one.
      new TabLayoutMediator(activity.tabLayout, activity.viewPager, new TabTitleStrategy(titles)).attach();
    }
    // Runs for unsuccessful responses too, so an HTTP error ends the loading state without
    // building any tabs.
    presenter.activity.toggleProgress(null, false);
  }
  @Override
  public void onFailure(Call<CityWaterResponse> __, Throwable ___)
  {
    presenter.activity.toggleProgress(null, false);
  }
}
