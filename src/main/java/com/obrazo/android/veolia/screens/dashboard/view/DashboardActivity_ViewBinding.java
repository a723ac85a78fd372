/*
 * ButterKnife.bind in DashboardActivity.onCreate constructs this class with the decor view as the
 * source. Each required dashboard view is looked up by id, cast to the type of its field, and
 * assigned on the activity. Five views also get debounced click listeners that call the matching
 * handler methods. The water vignette is bound only for its click and keeps no field. Any missing
 * id or wrong widget type raises an exception naming the member. unbind releases nothing, so the
 * fields and listeners stay attached.
 */
package com.obrazo.android.veolia.screens.dashboard.view;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrazo.android.veolia.ui.components.NavigationDrawerComponent;
import com.obrazo.android.veolia.ui.sections.base.AlertBannerSection;
import com.obrazo.android.veolia.ui.sections.dashboard.AlertSection;
import com.obrazo.android.veolia.ui.sections.dashboard.ConsoSection;
import com.obrazo.android.veolia.ui.sections.invoice.AmountSection;
import com.obrazo.android.veolia.ui.views.BannerView;
import com.obrazo.android.veolia.ui.views.VignetteView;
import com.obrazo.veolia.med.R;

public class DashboardActivity_ViewBinding implements Unbinder {
  public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
    // The drawer and navigation component are needed together: DashboardActivity passes the
    // component to isDrawerOpen when back is pressed.
    target.drawerLayout = Utils.castView(Utils.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'"), R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationComponent = Utils.castView(Utils.findRequiredView(source, R.id.navigation_drawer, "field 'navigationComponent'"), R.id.navigation_drawer, "field 'navigationComponent'", NavigationDrawerComponent.class);
    target.amountSection = Utils.castView(Utils.findRequiredView(source, R.id.amount_section, "field 'amountSection'"), R.id.amount_section, "field 'amountSection'", AmountSection.class);
    target.consoSection = Utils.castView(Utils.findRequiredView(source, R.id.conso_section, "field 'consoSection'"), R.id.conso_section, "field 'consoSection'", ConsoSection.class);
    View view;
    // The second vignette is kept as a field so the presenter can restyle it through
    // updateVignette, and its click routes to the blocType dispatch.
    view = Utils.findRequiredView(source, R.id.vignett_2, "field 'vignetteView2' and method 'onVignette2Clicked'");
    target.vignetteView2 = Utils.castView(view, R.id.vignett_2, "field 'vignetteView2'", VignetteView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVignette2Clicked();
      }
    });
    // Each view with both a field and a handler reuses the single lookup held in view, so the
    // stored field and the clicked view are the same object.
    view = Utils.findRequiredView(source, R.id.account_banner, "field 'accountBanner' and method 'onAccountBannerClicked'");
    target.accountBanner = Utils.castView(view, R.id.account_banner, "field 'accountBanner'", BannerView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountBannerClicked();
      }
    });
    // Rapid repeated taps are dropped by the debouncing listener, so one tap logs one analytics
    // event and opens the alerts screen once.
    view = Utils.findRequiredView(source, R.id.alert_banner, "field 'alertBanner' and method 'onAlertBannerClicked'");
    target.alertBanner = Utils.castView(view, R.id.alert_banner, "field 'alertBanner'", BannerView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlertBannerClicked();
      }
    });
    // The group and the alert section get no listener and are only stored for the presenter to
    // update.
    target.autoCollectGroup = Utils.castView(Utils.findRequiredView(source, R.id.auto_collect_group, "field 'autoCollectGroup'"), R.id.auto_collect_group, "field 'autoCollectGroup'", Group.class);
    target.alertSection = Utils.castView(Utils.findRequiredView(source, R.id.alert_section, "field 'alertSection'"), R.id.alert_section, "field 'alertSection'", AlertSection.class);
    // The banner with the is_releve id is bound as an AlertBannerSection, the type onCreate needs
    // for setTitle, setArrowHidden and setPictoInfo.
    view = Utils.findRequiredView(source, R.id.is_releve_banner, "field 'autoCollectView' and method 'onCollectBannerClicked'");
    target.autoCollectView = Utils.castView(view, R.id.is_releve_banner, "field 'autoCollectView'", AlertBannerSection.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectBannerClicked();
      }
    });
    target.alertBannerSection = Utils.castView(Utils.findRequiredView(source, R.id.alert_banner_section, "field 'alertBannerSection'"), R.id.alert_banner_section, "field 'alertBannerSection'", AlertBannerSection.class);
    // The water vignette has no field; only its click is wired, to open the city selector.
    view = Utils.findRequiredView(source, R.id.water_vignette, "method 'onWaterVignetteClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWaterVignetteClicked();
      }
    });
  }

  /**
   * Listeners and fields are left in place, so after this call the views still hold references to
   * the activity.
   */
  @Override
  public void unbind() {
    // No bindings are released
  }
}
