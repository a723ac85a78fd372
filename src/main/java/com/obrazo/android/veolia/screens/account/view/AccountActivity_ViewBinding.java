/*
 * Wires AccountActivity's banner and section fields to their views and its three banner taps to
 * its click methods. The constructor finds each required id in source, casts the view to the
 * field's type and, for the banners, installs a click listener that calls the matching method. The
 * banner views are also kept in this object's own fields, so unbind can still detach their
 * listeners after the activity's fields have been cleared.
 */
package com.obrazo.android.veolia.screens.account.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrazo.android.veolia.ui.sections.account.InfosSection;
import com.obrazo.android.veolia.ui.views.BannerView;
import com.obrazo.veolia.med.R;

public class AccountActivity_ViewBinding implements Unbinder {
   private AccountActivity target;
   private View updatePasswordView;
   private View eFactureView;
   private View terminateContractView;

   public AccountActivity_ViewBinding(final AccountActivity target, View source) {
      this.target = target;
      // findRequiredView reports the given description if the id is missing. castView checks that
      // the view is a BannerView before it is assigned.
      View view = Utils.findRequiredView(source, R.id.update_password_banner, "field 'updatePassword' and method 'onUpdatePasswordClicked'");
      target.updatePassword = Utils.castView(view, R.id.update_password_banner, "field 'updatePassword'", BannerView.class);
      updatePasswordView = view;
      // ButterKnife's DebouncingOnClickListener drops rapid repeat taps, so a quick double tap
      // does not launch the target screen twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onUpdatePasswordClicked();
         }
      });
      view = Utils.findRequiredView(source, R.id.efacture_banner, "field 'eFactureBanner' and method 'onEFactureBannerClicked'");
      target.eFactureBanner = Utils.castView(view, R.id.efacture_banner, "field 'eFactureBanner'", BannerView.class);
      eFactureView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onEFactureBannerClicked();
         }
      });
      view = Utils.findRequiredView(source, R.id.terminate_contract_banner, "field 'terminateContract' and method 'onTerminateContractClicked'");
      target.terminateContract = Utils.castView(view, R.id.terminate_contract_banner, "field 'terminateContract'", BannerView.class);
      terminateContractView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onTerminateContractClicked();
         }
      });
      // infosSection has no click handler, so its view is assigned but not kept here.
      view = Utils.findRequiredView(source, R.id.infos_section, "field 'infosSection'");
      target.infosSection = Utils.castView(view, R.id.infos_section, "field 'infosSection'", InfosSection.class);
   }

   @Override
   public void unbind() {
      AccountActivity target = this.target;
      // Unbinding is one-shot. The first call clears target, so a second call fails here with an
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.updatePassword = null;
      target.eFactureBanner = null;
      target.terminateContract = null;
      target.infosSection = null;

      // Listeners are removed through the saved views, because the activity's fields were nulled
      // just above.
      updatePasswordView.setOnClickListener(null);
      updatePasswordView = null;
      eFactureView.setOnClickListener(null);
      eFactureView = null;
      terminateContractView.setOnClickListener(null);
      terminateContractView = null;
   }
}
