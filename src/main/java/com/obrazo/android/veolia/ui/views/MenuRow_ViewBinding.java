/*
 * Finds the menu_label view in the source and assigns it to a MenuRow's menuLabel as a TextView,
 * throwing if the id is missing.
 */
package com.obrazo.android.veolia.ui.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.veolia.med.R;

public class MenuRow_ViewBinding implements Unbinder {
  public MenuRow_ViewBinding(MenuRow target, View source) {
    target.menuLabel = Utils.castView(Utils.findRequiredView(source, R.id.menu_label, "field 'menuLabel'"), R.id.menu_label, "field 'menuLabel'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
