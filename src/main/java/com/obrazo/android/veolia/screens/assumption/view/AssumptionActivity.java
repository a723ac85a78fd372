/*
 * Hosts the assumption screen inside the contract container. onCreate adds the sections layout to
 * contractsComponent, binds the sections and vignettes, sets up the vignette images and asks an
 * AssumptionLoader to load the assumption data. The same load runs again from loadContracts, and
 * again after the alerts screen returns RESULT_OK. A tap on the alert banner opens the alerts
 * screen for a result, the simulation vignette opens a web view on the simulator URL, and the
 * assumption vignette starts CyroLixActivity.
 */
package com.obrazo.android.veolia.screens.assumption.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.core.content.ContextCompat;

import app.analytics.AnalyticsHelper;
import app.assumption.view.AssumptionLoader;
import app.collect.api.CollectView;
import app.support.IntentFactory;
import app.ui2.ContractActivity;
import app.util.UrlConstants;

import com.obrazo.android.veolia.screens.cyrolix.view.CyroLixActivity;
import com.obrazo.android.veolia.ui.sections.assumption.ConsoSection;
import com.obrazo.android.veolia.ui.sections.dashboard.AlertSection;
import com.obrazo.android.veolia.ui.views.BannerView;
import com.obrazo.android.veolia.ui.views.VignetteView;
import com.obrazo.veolia.med.R;

/**
 * The assumption view
 */
public class AssumptionActivity extends ContractActivity implements CollectView {
    /** The consommation section */
    @BindView(R.id.conso_section)
    public ConsoSection consoSection;

    /** The alerts section */
    @BindView(R.id.alert_section)
    public AlertSection alertSection;

    /** The clickable image view linked to alerts section */
    @BindView(R.id.alert_banner)
    public BannerView alertBanner;

    /** The assumption vignette which redirects to the smart assumption screen */
    @BindView(R.id.assumption_vignette)
    public VignetteView assumptionVignette;

    /** The simulation vignette which redirects to simulation webview */
    @BindView(R.id.simulation_vignette)
    public VignetteView simulationVignette;

    /** The activity presenter */
    public AssumptionLoader presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        contractsComponent.headerTitle.setText(R.string.title_assumption_activity);
        contractsComponent.setContainerVisible(true);
        // The layout must be added before ButterKnife.bind below; otherwise the bound ids are not
        // yet in the window and the required lookups throw.
        contractsComponent.addContent(R.layout.activity_sections_assumption);

        ButterKnife.bind(this, getWindow().getDecorView());
        presenter = new AssumptionLoader(this, this);
        assumptionVignette.setImageScale(ImageView.ScaleType.FIT_END,
                getResources().getDimensionPixelSize(R.dimen.dp16));
        simulationVignette.setImageScale(ImageView.ScaleType.FIT_CENTER, 0);
        simulationVignette.loadImage(ContextCompat
                .getDrawable(this, R.drawable.simulation_vignette_background));
        presenter.loadAssumption();
    }

    @Override
    public void loadContracts() {

        // Reloads through the same presenter call used at creation.
        presenter.loadAssumption();
    }

    @OnClick(R.id.alert_banner)
    public void onAlertBannerClicked() {
        AnalyticsHelper.getInstance(this).firebaseAnalytics.logEvent("tap_bloc_alertes", null);
        // 4321 is the request code that onActivityResult checks to recognise the return from this
        // screen.
        startActivityForResult(IntentFactory.getInstance().createAlertsIntent(this),
                4321);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and non-OK results go only to super. On success, the OK result is
        // passed on to this activity's own caller, and then the data is reloaded.
        if (requestCode == 4321 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            presenter.loadAssumption();
        }
    }

    @OnClick(R.id.simulation_vignette)
    public void onSimulationClicked() {
        // Line breaks in the vignette label become spaces for the single-line web view title, so
        // 'A\nB' gives 'A B'.
        String simulatorTitle = getString(R.string.simulation_vignette_assumption_activity)
                .replace('\n', ' ');

        startActivity(IntentFactory.getInstance()
                .createWebviewIntent(this, simulatorTitle, UrlConstants.simulatorUrl));
    }

    @OnClick(R.id.assumption_vignette)
    public void onAssumptionClicked() {
        startActivity(new Intent(this, CyroLixActivity.class));
    }
}
