/*
 * Binds UpdateInfoActivity's ten view fields by id and wires the two help icons to
 * onHelpIconClicked and onHelpIcon2Clicked. It keeps references to the icon views so unbind can
 * detach their listeners. Missing ids or wrongly typed views make the constructor throw, and
 * unbind works only once.
 */
package com.obrazo.android.veolia.screens.updateinfo.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrazo.android.veolia.ui.views.CountrySelectorComponent;
import com.obrazo.android.veolia.ui.views.InputTextView;
import com.obrazo.veolia.med.R;

public class UpdateInfoActivity_ViewBinding implements Unbinder {
  private UpdateInfoActivity target;
  /**
   * These icon references are kept only so unbind can remove the click listeners it set.
   */
  private View helpIconView;
  private View helpIcon2View;

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public UpdateInfoActivity_ViewBinding(final UpdateInfoActivity target, View source) {
    this.target = target;
    target.clientName = Utils.castView(Utils.findRequiredView(source, R.id.client_name, "field 'clientName'"), R.id.client_name, "field 'clientName'", AppCompatTextView.class);
    target.clientName2 = Utils.castView(Utils.findRequiredView(source, R.id.client_name_2, "field 'clientName2'"), R.id.client_name_2, "field 'clientName2'", AppCompatTextView.class);
    target.country = Utils.castView(Utils.findRequiredView(source, R.id.country_input, "field 'country'"), R.id.country_input, "field 'country'", CountrySelectorComponent.class);
    target.address = Utils.castView(Utils.findRequiredView(source, R.id.address_input, "field 'address'"), R.id.address_input, "field 'address'", InputTextView.class);
    target.addressMore = Utils.castView(Utils.findRequiredView(source, R.id.address_more_input, "field 'addressMore'"), R.id.address_more_input, "field 'addressMore'", InputTextView.class);
    target.postCode = Utils.castView(Utils.findRequiredView(source, R.id.post_code_input, "field 'postCode'"), R.id.post_code_input, "field 'postCode'", InputTextView.class);
    target.city = Utils.castView(Utils.findRequiredView(source, R.id.city_input, "field 'city'"), R.id.city_input, "field 'city'", InputTextView.class);
    target.email = Utils.castView(Utils.findRequiredView(source, R.id.email_input, "field 'email'"), R.id.email_input, "field 'email'", InputTextView.class);
    target.mainPhone = Utils.castView(Utils.findRequiredView(source, R.id.main_phone_input, "field 'mainPhone'"), R.id.main_phone_input, "field 'mainPhone'", InputTextView.class);
    target.secondaryPhone = Utils.castView(Utils.findRequiredView(source, R.id.secondary_phone_input, "field 'secondaryPhone'"), R.id.secondary_phone_input, "field 'secondaryPhone'", InputTextView.class);
    View view;
    // The description string names the handler method; findRequiredView uses it in its error when
    // the icon is absent from the layout.
    view = Utils.findRequiredView(source, R.id.help_icon, "method 'onHelpIconClicked'");
    helpIconView = view;
    // ButterKnife's debouncing listener filters rapid repeated taps, so a double tap does not
    // stack two help dialogs at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onHelpIconClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_icon_2, "method 'onHelpIcon2Clicked'");
    helpIcon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onHelpIcon2Clicked();
      }
    });
  }

  @Override public void unbind() {
    UpdateInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind throw instead of touching already
    // cleared fields.
    this.target = null;

    target.clientName = null;
    target.clientName2 = null;
    target.country = null;
    target.address = null;
    target.addressMore = null;
    target.postCode = null;
    target.city = null;
    target.email = null;
    target.mainPhone = null;
    target.secondaryPhone = null;

    // The listeners are removed so the icons can no longer call into the activity after unbinding.
    // The icon references are then dropped.
    helpIconView.setOnClickListener(null);
    helpIconView = null;
    helpIcon2View.setOnClickListener(null);
    helpIcon2View = null;
  }
}
