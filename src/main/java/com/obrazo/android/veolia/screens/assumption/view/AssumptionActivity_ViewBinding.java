/*
 * Binds the fields and click handlers of AssumptionActivity to the views under source. For the two
 * vignettes and the alert banner, one lookup serves both the field and the listener, and the local
 * view is reused for each. The two sections are bound as fields only. Each click goes through a
 * DebouncingOnClickListener to the matching handler, and a missing or wrongly typed view makes the
 * constructor throw.
 */
package com.obrazo.android.veolia.screens.assumption.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.obrazo.android.veolia.ui.sections.assumption.ConsoSection;
import com.obrazo.android.veolia.ui.sections.dashboard.AlertSection;
import com.obrazo.android.veolia.ui.views.BannerView;
import com.obrazo.android.veolia.ui.views.VignetteView;
import com.obrazo.veolia.med.R;

public class AssumptionActivity_ViewBinding implements Unbinder {

  public AssumptionActivity_ViewBinding(AssumptionActivity target, View source) {

    View view;
    // The description names both the field and the method, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.simulation_vignette, "field 'simulationVignette' and method 'onSimulationClicked'");
    target.simulationVignette = Utils.castView(view, R.id.simulation_vignette, "field 'simulationVignette'", VignetteView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onSimulationClicked();
      }

    });

    view = Utils.findRequiredView(source, R.id.assumption_vignette, "field 'assumptionVignette' and method 'onAssumptionClicked'");
    target.assumptionVignette = Utils.castView(view, R.id.assumption_vignette, "field 'assumptionVignette'", VignetteView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onAssumptionClicked();
      }

    });

    // ConsoSection and AlertSection are only assigned here; they get no click handling.
    target.consoSection = Utils.castView(Utils.findRequiredView(source, R.id.conso_section, "field 'consoSection'"), R.id.conso_section, "field 'consoSection'", ConsoSection.class);

    target.alertSection = Utils.castView(Utils.findRequiredView(source, R.id.alert_section, "field 'alertSection'"), R.id.alert_section, "field 'alertSection'", AlertSection.class);

    view = Utils.findRequiredView(source, R.id.alert_banner, "field 'alertBanner' and method 'onAlertBannerClicked'");
    target.alertBanner = Utils.castView(view, R.id.alert_banner, "field 'alertBanner'", BannerView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onAlertBannerClicked();
      }

    });
  }

  @Override
  public void unbind() {

  }

}
