package com.obrazo.android.veolia.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ui.Styleables;
import app.ui2.BaseActivity;
import app.ui2.BaseFrameLayout;
import app.network.ApiCallback;
import app.network.ApiClient;

import com.obrazo.android.veolia.io.model.CityModel;
import com.obrazo.android.veolia.io.response.CityResponse;
import com.obrazo.android.veolia.screens.cityselector.view.CitySelectorActivity;
import com.obrazo.android.veolia.ui.views.SelectorView;
import com.obrazo.android.veolia.ui.views.SubTitleUnderlineView;
import com.obrazo.veolia.med.R;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * City picker. It loads cities from the API, shows them as labels and maps the chosen label back
 * to a CityModel.
 */
public class CitySelectorComponent extends BaseFrameLayout implements SelectorView.SelectionListener {

    @BindView(R.id.explanation) public AppCompatTextView explanation;
    @BindView(R.id.error_message) public AppCompatTextView errorMessage;
    @BindView(R.id.selector_subtitle) public SubTitleUnderlineView subtitle;
    @BindView(R.id.selector_view) public SelectorView selectorView;

    public CityModel selectedCity;
    public List<CityModel> cities;

    public CitySelectorCallback callback;

    public CitySelectorComponent(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflate this view
        inflate(context, R.layout.component_city_selector, this);

        ButterKnife.bind(this, this);

        // Registers this component as the selection listener before the city list arrives.
        selectorView.setSelectionListener(this);

        // Starts empty so that a selection made before the response matches nothing instead of
        // failing on null. The response later replaces the list.
        cities = new ArrayList<>();
        // Get list of cities from API
        getListeCommunes();

        // Retrieve style properties
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleables.CITY_SELECTOR_COMPONENT_ATTRS);

        // Index 0 of CITY_SELECTOR_COMPONENT_ATTRS is used as the explanation text. It is null when the
        // attribute is not set.
        setExplanation(typedArray.getString(0));

        // Finish typed array work
        typedArray.recycle();
    }

    public void setSubtitle(String text) {
        subtitle.setSubTitle(text);
    }

    public void setExplanation(String text) {
        explanation.setText(text);
    }

    public void setText(String text) {
        selectorView.setText(text);
    }

    public String getText() {
        return selectorView.getText();
    }

    public void setCallback(CitySelectorCallback callback) {
        this.callback = callback;
    }

    public void setCitySelected(CityModel cityModel) {
        this.selectedCity = cityModel;
    }

    public CityModel getCitySelected() {
        return this.selectedCity;
    }

    private void getListeCommunes() {
        ((BaseActivity) getContext()).executeTask(ApiClient.service.getCities(), new ApiCallback<CityResponse>() {
            @Override
            public void onError(Response<CityResponse> response) {
                // Nothing to do
            }

            @Override
            public void onSuccess(Response<CityResponse> response) {
                // Get the list of cities
                cities = response.body().result.cities;

                // Keep only city / postCode
                ArrayList<String> choiceList = new ArrayList<>();
                for (CityModel city : cities) {
                    // The label is "city - postCode", for example "Paris - 75001". onSelected
                    // depends on both parts appearing in it.
                    choiceList.add(String.format("%s - %s", city.city, city.postCode));
                }

                // Now we have the choice list for the user, update the selector view
                selectorView.setChoice(choiceList);
            }
        });
    }

    @OnClick
    public void onSelectorClicked() {
    }

    @Override
    public void onSelected(int index, String value) {
        // The index is ignored. The first city whose name and post code both appear in the label
        // wins, so list order decides the match.
        for (CityModel city : cities) {
            // We iterate and search a city matching the string given
            if (value.contains(city.city) && value.contains(city.postCode)) {
                selectedCity = city;

                // The callback has no methods of its own, so it must be a CitySelectorActivity or
                // this cast throws.
                if (callback != null) {
                    ((CitySelectorActivity) callback).selectCity(city);
                }
                return;
            }
        }

        // We didn't find it :(
    }

    @Override
    public void onDismiss() {
        // Dismissing always clears the selection, even one made earlier.
        selectedCity = null;

        // We clear the selected city, actionButton should no longer be enabled
        if (callback != null) {
            ((CitySelectorActivity) callback).setButtonEnabled(false);
        }
    }

    /**
     * Empty marker interface. All calls go through a cast to CitySelectorActivity.
     */
    public interface CitySelectorCallback {
    }
}
