/*
 * Binds an EFactureComponent's explanation text and subtitle views, and routes checked-state
 * changes of the checkox view to onEfactureSelected; construction throws if any of the three ids
 * is missing.
 */
package com.obrazo.android.veolia.ui.components;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.obrazo.android.veolia.ui.views.SubTitleUnderlineView;
import com.obrazo.veolia.med.R;

public class EFactureComponent_ViewBinding implements Unbinder {
  public EFactureComponent_ViewBinding(final EFactureComponent target, View source) {
    View view;
    target.explanation = Utils.castView(Utils.findRequiredView(source, R.id.explanation_1, "field 'explanation'"), R.id.explanation_1, "field 'explanation'", AppCompatTextView.class);
    target.subtitleComponent = Utils.castView(Utils.findRequiredView(source, R.id.subtitle_component, "field 'subtitleComponent'"), R.id.subtitle_component, "field 'subtitleComponent'", SubTitleUnderlineView.class);
    view = Utils.findRequiredView(source, R.id.checkox, "method 'onEfactureSelected'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onEfactureSelected(buttonView, isChecked);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
