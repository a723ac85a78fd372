/*
 * Binds EFactureActivity's subtitle view and routes check changes of the consent checkbox to
 * onEInvoiceCheckedChanged. The checkbox is kept only as a View, so unbind can detach its
 * listener, and unbind then clears both references.
 */
package com.obrazo.android.veolia.screens.efacture.view;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.obrazo.android.veolia.ui.views.SubTitleUnderlineView;
import com.obrazo.veolia.med.R;

public class EFactureActivity_ViewBinding implements Unbinder {
    private EFactureActivity target;

    private View checkbox;

    public EFactureActivity_ViewBinding(EFactureActivity target, View source) {
        this.target = target;
        View el;
        target.subTitleView = Utils.castView(Utils.findRequiredView(source, R.id.subtitle_component, "field 'subTitleView'"), R.id.subtitle_component, "field 'subTitleView'", SubTitleUnderlineView.class);
        // The view found under checkox is cast to CompoundButton below, so a different widget type
        // at that id fails with a ClassCastException.
        el = Utils.findRequiredView(source, R.id.checkox, "method 'onEInvoiceCheckedChanged'");
        checkbox = el;
        ((CompoundButton) el).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onEInvoiceCheckedChanged(button, checked);
            }
        });
    }

    @Override
    public void unbind() {
        EFactureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.subTitleView = null;
        ((CompoundButton) checkbox).setOnCheckedChangeListener(null);
        checkbox = null;
    }
}
