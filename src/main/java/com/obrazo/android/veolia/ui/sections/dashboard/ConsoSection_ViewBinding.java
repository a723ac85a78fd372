/*
 * ButterKnife binding for ConsoSection: the constructor finds conso_chart in the source view,
 * casts it to BarChart and stores it in the target's field, while unbind does nothing.
 */
package com.obrazo.android.veolia.ui.sections.dashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.veolia.med.R;
import com.github.mikephil.charting.charts.BarChart;

public class ConsoSection_ViewBinding implements Unbinder {

    // region LifeCycle

    public ConsoSection_ViewBinding(final ConsoSection target, final View source) {
        // findRequiredView throws when the id is absent, so the section layout must contain
        // conso_chart.
        target.consoChart = Utils.castView(
                Utils.findRequiredView(source, R.id.conso_chart, "field 'consoChart'"),
                R.id.conso_chart,
                "field 'consoChart'",
                BarChart.class
        );
    }

    // endregion

    // region Overrides

    @Override
    public void unbind() {

    }

    // endregion

}
