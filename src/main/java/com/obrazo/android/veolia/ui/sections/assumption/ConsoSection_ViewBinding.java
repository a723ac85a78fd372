/*
 * Generated ButterKnife binder that looks up consoChart in the source view and throws if it is
 * missing or not a CustomBarChart. unbind nulls the field again, and calling unbind a second time
 * throws IllegalStateException.
 */
package com.obrazo.android.veolia.ui.sections.assumption;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.android.veolia.ui.views.CustomBarChart;
import com.obrazo.veolia.med.R;

public class ConsoSection_ViewBinding implements Unbinder {
  private ConsoSection target;

  public ConsoSection_ViewBinding(ConsoSection target, View source) {
    this.target = target;

    target.consoChart = Utils.castView(Utils.findRequiredView(source, R.id.conso_chart, "field 'consoChart'"), R.id.conso_chart, "field 'consoChart'", CustomBarChart.class);
  }

  @Override
  public void unbind() {
    ConsoSection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consoChart = null;
  }
}
