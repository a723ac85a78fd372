/*
 * Resolves the icon and title of a SectionTitleView from the source view and casts them to
 * ImageView and TextView. A missing id or a wrong type throws an error naming the field.
 */
package com.obrazo.android.veolia.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.veolia.med.R;

public class SectionTitleView_ViewBinding implements Unbinder {
  public SectionTitleView_ViewBinding(SectionTitleView target, View source) {
    target.icon = Utils.castView(Utils.findRequiredView(source, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
