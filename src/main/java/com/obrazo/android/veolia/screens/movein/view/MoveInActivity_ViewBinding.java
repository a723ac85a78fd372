/*
 * Sets MoveInActivity's city selector and captcha fields by looking up their ids in the root view
 * and casting them to the component types. A missing or wrongly typed view raises an exception.
 * unbind clears nothing.
 */
package com.obrazo.android.veolia.screens.movein.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.android.veolia.ui.components.CapchaComponent;
import com.obrazo.android.veolia.ui.components.CitySelectorComponent;
import com.obrazo.veolia.med.R;

public class MoveInActivity_ViewBinding implements Unbinder {

  public MoveInActivity_ViewBinding(MoveInActivity target, View source) {
    target.citySelectorComponent = Utils.castView(Utils.findRequiredView(source, R.id.city_selector_component, "field 'citySelectorComponent'"), R.id.city_selector_component, "field 'citySelectorComponent'", CitySelectorComponent.class);
    target.capchaComponent = Utils.castView(Utils.findRequiredView(source, R.id.capcha_component, "field 'capchaComponent'"), R.id.capcha_component, "field 'capchaComponent'", CapchaComponent.class);
  }

  @Override
  public void unbind() {
  }
}
