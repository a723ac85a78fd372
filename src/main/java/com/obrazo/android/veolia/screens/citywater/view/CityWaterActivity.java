/*
 * Shows a city's water information as a tab strip over a swipeable pager, and lets the back key
 * step back inside the current page's web view before it leaves the screen. onCreate binds the
 * views, builds a CityWaterPresenter around this activity and logs the screen to analytics. It
 * then wires the back arrow, reads the post code, city code and city name from the launching
 * intent, turns on the progress indicator and starts the city water request. CityWaterCallback
 * receives the presenter and the three intent values to handle the reply.
 */
package com.obrazo.android.veolia.screens.citywater.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.analytics.AnalyticsHelper;
import app.network.ApiClient;
import app.ui2.BaseTitleActivity;

import app.ui.citywater.CityWaterCallbacks;
import app.ui.citywater.CityWaterView;
import app.ui.citywater.presenter.CityWaterCallback;
import app.ui.citywater.presenter.CityWaterPresenter;
import app.ui.citywater.view.TabBackListener;

import com.obrazo.veolia.med.R;
import com.google.android.material.tabs.TabLayout;

public class CityWaterActivity extends BaseTitleActivity implements CityWaterView {
    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager2 viewPager;

    public CityWaterCallbacks presenter;

    @Override
    public int getBodyLayoutResId() {
        return R.layout.activity_city_water;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.title_city_water_activity);
    }

    @Override
    public String getButtonLabel() {
        return null;
    }

    @Override
    public void onButtonClick() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first: tabLayout and viewPager stay null until it runs, and everything
        // below may use them.
        ButterKnife.bind(this, this.getWindow().getDecorView());
        this.presenter = new CityWaterPresenter(this, this);

        // Presenter start-up: screen tracking, back button and loading of the city's water data
        CityWaterPresenter cityWaterPresenter = (CityWaterPresenter) this.presenter;
        AnalyticsHelper analytics = AnalyticsHelper.getInstance(cityWaterPresenter.activity);
        analytics.firebaseAnalytics.setCurrentScreen(analytics.activity, "eau_ville_parent", null);
        CityWaterActivity cityWaterView = (CityWaterActivity) cityWaterPresenter.view;
        TabBackListener backListener = new TabBackListener(cityWaterView);
        cityWaterView.backArrow.setOnClickListener(backListener);
        Intent intent = cityWaterPresenter.activity.getIntent();
        // getStringExtra returns null for any extra the launching intent lacks, and that null is
        // passed to the request and the callback as is.
        String postCode = intent.getStringExtra("post_code_intent");
        String cityCode = intent.getStringExtra("city_code_intent");
        String city = intent.getStringExtra("city_intent");
        cityWaterPresenter.activity.toggleProgress(null, true);
        cityWaterPresenter.activity.executeTask(ApiClient.service.getCityWater(postCode, cityCode),
                new CityWaterCallback(cityWaterPresenter, cityCode, postCode, city));
    }

    @Override
    public void onBackPressed() {
        // FragmentStateAdapter tags each page's fragment "f" and its item id, here its position,
        // whatever order the fragment manager lists the pages in.
        WebviewGenericFragment fragment = (WebviewGenericFragment) getSupportFragmentManager().findFragmentByTag("f" + viewPager.getCurrentItem());
        boolean handled = false;

        // A page with history takes the back key itself: the web view goes back one page and the
        // activity stays open. Only when the current page has no history does the default handling
        // close the screen.
        if( fragment.webView.canGoBack() ) {
            fragment.webView.goBack();
            handled = true;
        }

        if (!handled) {
            super.onBackPressed();
        }
    }

}
