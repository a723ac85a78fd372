/*
 * Binds the RecyclerView and the city selector component of CitySelectorActivity for ButterKnife.
 * Each view is found by id and cast to its field type, and ButterKnife fails at once if a required
 * view is missing. unbind clears both fields and may run only once.
 */
package com.obrazo.android.veolia.screens.cityselector.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.android.veolia.ui.components.CitySelectorComponent;
import com.obrazo.veolia.med.R;

public class CitySelectorActivity_ViewBinding implements Unbinder {
  private CitySelectorActivity target;

  public CitySelectorActivity_ViewBinding(CitySelectorActivity target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.citySelector = Utils.findRequiredViewAsType(source, R.id.city_selector_component, "field 'citySelector'", CitySelectorComponent.class);
  }

  @Override
  public void unbind() {
    CitySelectorActivity target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
    target.citySelector = null;
  }
}
