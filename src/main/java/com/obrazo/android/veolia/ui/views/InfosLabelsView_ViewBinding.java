/*
 * Looks up the title, value and parent views of an InfosLabelsView inside the source view and
 * assigns them to the target's fields. Any lookup throws when its id is missing or the view has
 * another type.
 */
package com.obrazo.android.veolia.ui.views;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.veolia.med.R;

public class InfosLabelsView_ViewBinding implements Unbinder {
  public InfosLabelsView_ViewBinding(InfosLabelsView target, View source) {
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.label_title, "field 'title'"), R.id.label_title, "field 'title'", TextView.class);
    target.value = Utils.castView(Utils.findRequiredView(source, R.id.label_value, "field 'value'"), R.id.label_value, "field 'value'", TextView.class);
    target.parent = Utils.castView(Utils.findRequiredView(source, R.id.parent_constrainlayout, "field 'parent'"), R.id.parent_constrainlayout, "field 'parent'", ConstraintLayout.class);
  }

  /**
   * Nothing is released: the target keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
