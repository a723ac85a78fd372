/*
 * Assigns DropDownView's label, sublabel and spinner from the source view by id.
 */
package com.obrazo.android.veolia.ui.views;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.veolia.med.R;

public class DropDownView_ViewBinding implements Unbinder {
    public DropDownView_ViewBinding(DropDownView view, View source) {
        // Each lookup throws IllegalStateException with the quoted field name when the id is
        // missing or the view's type does not match.
        view.label = Utils.castView(Utils.findRequiredView(source, R.id.label, "field 'label'"), R.id.label, "field 'label'", AppCompatTextView.class);
        view.sublabel = Utils.castView(Utils.findRequiredView(source, R.id.sublabel, "field 'sublabel'"), R.id.sublabel, "field 'sublabel'", AppCompatTextView.class);
        // This must be a Spinner, since setChoices gives it an adapter.
        view.spinner = Utils.castView(Utils.findRequiredView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", Spinner.class);
    }

    @Override
    public void unbind() {
    }
}
