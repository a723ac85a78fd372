/*
 * Looks up the label, arrow and label container of a LabeledArrowView in the source view and casts
 * each one to its field type. It throws when an id is missing or a view has another type.
 */
package com.obrazo.android.veolia.ui.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.veolia.med.R;

public class LabeledArrowView_ViewBinding implements Unbinder {
  public LabeledArrowView_ViewBinding(LabeledArrowView target, View source) {
    target.label = Utils.castView(Utils.findRequiredView(source, R.id.label, "field 'label'"), R.id.label, "field 'label'", AppCompatTextView.class);
    target.arrow = Utils.castView(Utils.findRequiredView(source, R.id.arrow, "field 'arrow'"), R.id.arrow, "field 'arrow'", ImageView.class);
    target.labelContainer = Utils.castView(Utils.findRequiredView(source, R.id.label_container, "field 'labelContainer'"), R.id.label_container, "field 'labelContainer'", ViewGroup.class);
  }

  /**
   * Nothing is cleared; the target keeps its references.
   */
  @Override
  public void unbind() {
  }
}
