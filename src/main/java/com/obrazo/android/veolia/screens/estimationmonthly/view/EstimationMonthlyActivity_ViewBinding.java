/*
 * Binds EstimationMonthlyActivity's three view fields by id, with no listeners. unbind nulls those
 * fields once and throws on a second call.
 */
package com.obrazo.android.veolia.screens.estimationmonthly.view;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.obrazo.android.veolia.ui.components.EFactureComponent;
import com.obrazo.veolia.med.R;

public class EstimationMonthlyActivity_ViewBinding implements Unbinder {
    private EstimationMonthlyActivity target;

    public EstimationMonthlyActivity_ViewBinding(EstimationMonthlyActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view is not of the cast type, so a layout
        // mismatch fails at bind time rather than at first use.
        target.input = Utils.castView(Utils.findRequiredView(source, R.id.input_value, "field 'input'"), R.id.input_value, "field 'input'", EditText.class);
        target.explanation2 = Utils.castView(Utils.findRequiredView(source, R.id.explanation_2, "field 'explanation2'"), R.id.explanation_2, "field 'explanation2'", AppCompatTextView.class);
        target.eFactureComponent = Utils.castView(Utils.findRequiredView(source, R.id.efacture_component, "field 'eFactureComponent'"), R.id.efacture_component, "field 'eFactureComponent'", EFactureComponent.class);
    }

    @Override
    public void unbind() {
        EstimationMonthlyActivity target = this.target;
        // target is nulled on the first call, which is what makes a repeated unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.input = null;
        target.explanation2 = null;
        target.eFactureComponent = null;
    }
}
