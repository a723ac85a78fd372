package com.obrazo.android.veolia.ui.sections.assumption;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.android.veolia.ui.views.CustomBarChart;
import com.obrazo.veolia.med.R;

public class ConsoSection_ViewBinding implements Unbinder {
  public ConsoSection_ViewBinding(ConsoSection target, View source) {
    // consoChart is required. A missing id or a different view class throws here, inside the
    // ConsoSection constructor.
    target.consoChart = Utils.castView(Utils.findRequiredView(source, R.id.conso_chart, "field 'consoChart'"), R.id.conso_chart, "field 'consoChart'", CustomBarChart.class);
  }
}
