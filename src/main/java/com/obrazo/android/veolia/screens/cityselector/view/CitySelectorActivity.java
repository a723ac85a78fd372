/*
 * Lets the user choose the city whose water information is shown next. When the user is logged in,
 * onCreate collects the distinct city codes of the cached subscriptions. With more than one city
 * it fills the presenter's list, preselects the first city and shows the list in place of the
 * manual selector. With one city or none it selects the current contract's city, starts the next
 * screen at once and finishes itself. When the user is not logged in, the button stays disabled
 * until a city is chosen; onButtonClick passes the chosen city to CityWaterActivity.
 */
package com.obrazo.android.veolia.screens.cityselector.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.analytics.AnalyticsHelper;
import app.cache.ContractCache;
import app.ui.list.CityAdapter;
import app.ui.city.CityCallbacks;
import app.ui.city.CityView;
import app.ui.city.presenter.CityPresenter;
import app.support.AuthTokenHelper;
import app.ui2.BaseTitleActivity;

import com.obrazo.android.veolia.io.model.CityModel;
import com.obrazo.android.veolia.io.response.ContractResponse;
import com.obrazo.android.veolia.screens.citywater.view.CityWaterActivity;
import com.obrazo.android.veolia.ui.components.CitySelectorComponent;
import com.obrazo.veolia.med.R;

import java.util.ArrayList;
import java.util.List;

public class CitySelectorActivity extends BaseTitleActivity implements
        CityView,
        CitySelectorComponent.CitySelectorCallback {

    @BindView(R.id.city_selector_component)
    public CitySelectorComponent citySelector;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * Created in onCreate; its cities list feeds the adapter.
     */
    public CityCallbacks presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this, getWindow().getDecorView());
        CityPresenter cityPresenter = new CityPresenter(this, this);
        this.presenter = cityPresenter;
        AnalyticsHelper analytics = AnalyticsHelper.getInstance(cityPresenter.activity);
        analytics.firebaseAnalytics.setCurrentScreen(analytics.activity, "eau_ville_choix_commune", null);
        CitySelectorActivity view = (CitySelectorActivity) cityPresenter.view;
        // Disabled until a city is selected; selectCity enables it.
        view.setButtonEnabled(false);
        view.recyclerView.setLayoutManager(new LinearLayoutManager(view));
        view.citySelector.setExplanation(view.getString(R.string.message_city_slector_activity));
        view.citySelector.setSubtitle(view.getString(R.string.subtitle_city_slector_activity));
        view.citySelector.setCallback(view);
        // Reset before filling, so each onCreate builds the list from scratch.
        cityPresenter.cities = new ArrayList<>();
        if (AuthTokenHelper.getInstance().isLoggedIn(cityPresenter.activity)) {
            List<ContractResponse.Result.AbonnementSimplifie> subscriptions = ContractCache.getInstance().contracts;
            // Distinct city codes of the subscriptions
            List<Integer> cityCodes = new ArrayList<>();
            for (int i = 0; i < subscriptions.size(); i++) {
                if (!cityCodes.contains(subscriptions.get(i).cityCode)) {
                    cityCodes.add(Integer.valueOf(subscriptions.get(i).cityCode));
                }
            }
            int size = cityCodes.size();
            if (size > 1) {
                // Several cities: list them so the user picks one
                for (int i = 0; i < size; i++) {
                    int index = 0;
                    while (i < subscriptions.size()) {
                        ContractResponse.Result.AbonnementSimplifie subscription = subscriptions.get(index);
                        if (subscription.cityCode == cityCodes.get(i).intValue()) {
                            cityPresenter.cities.add(new CityModel(subscription.cityCode, subscription.postCode,
                                    subscription.city, i == 0, i == 0 ? "1" : i == size - 1 ? "2" : "0"));
                            break;
                        }
                        index++;
                    }
                }
                List<CityModel> cities = cityPresenter.cities;
                CitySelectorActivity activity = (CitySelectorActivity) cityPresenter.view;
                // Preselecting the first city also enables the button, so the user can continue
                // without touching the list.
                activity.selectCity(cities.get(0));
                CitySelectorComponent selector = activity.citySelector;
                // The typed selector and its error are hidden because the list replaces manual
                // entry.
                selector.selectorView.setVisibility(View.GONE);
                selector.errorMessage.setVisibility(View.GONE);
                activity.citySelector.setExplanation(activity.getString(R.string.selector_message_city_slector_activity));
                activity.recyclerView.setAdapter(new CityAdapter(activity, activity, cities));
                activity.recyclerView.setVisibility(View.VISIBLE);
            } else {
                // A single city: select it and go on directly
                ContractResponse.Result.AbonnementSimplifie subscription = ContractCache.getInstance().getContract();
                CitySelectorActivity activity = (CitySelectorActivity) cityPresenter.activity;
                CityModel city = new CityModel(subscription.cityCode, subscription.postCode, subscription.city);
                activity.citySelector.setCitySelected(city);
                activity.setButtonEnabled(true);
                ((CitySelectorActivity) cityPresenter.activity).onButtonClick();
                cityPresenter.activity.finish();
            }
        }
    }

    @Override
    public int getBodyLayoutResId() {
        return R.layout.activity_city_selector;
    }

    /**
     * Also enables the button, since a selected city is what onButtonClick needs.
     */
    public void selectCity(CityModel city) {
        citySelector.setCitySelected(city);
        setButtonEnabled(true);
    }

    @Override
    public String getButtonLabel() {
        return getString(R.string.button_city_slector_activity);
    }

    @Override
    public void onButtonClick() {
        AnalyticsHelper.getInstance(this).firebaseAnalytics.logEvent("tap_valider_form", null);
        // With no city selected, the tap is logged but nothing is opened.
        if (citySelector.getCitySelected() != null)
            startActivity(new Intent(this, CityWaterActivity.class)
                    .putExtra("post_code_intent", citySelector.getCitySelected().postCode)
                    .putExtra("city_code_intent", String.valueOf(citySelector.getCitySelected().cityCode))
                    .putExtra("city_intent", citySelector.getCitySelected().city));
    }

    @Override
    public String getTitleText() {
        return getString(R.string.title_city_slector_activity);
    }
}
