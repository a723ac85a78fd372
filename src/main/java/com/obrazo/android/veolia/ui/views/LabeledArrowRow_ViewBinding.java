/*
 * Finds the labeled_arrow and divider views in the source and assigns them to a LabeledArrowRow,
 * casting the first to LabeledArrowView. A missing id throws.
 */
package com.obrazo.android.veolia.ui.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.veolia.med.R;

public class LabeledArrowRow_ViewBinding implements Unbinder {
  public LabeledArrowRow_ViewBinding(LabeledArrowRow target, View source) {
    target.arrowView = Utils.castView(Utils.findRequiredView(source, R.id.labeled_arrow, "field 'arrowView'"), R.id.labeled_arrow, "field 'arrowView'", LabeledArrowView.class);
    // divider needs no cast because the field is a plain View.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
  }
}
