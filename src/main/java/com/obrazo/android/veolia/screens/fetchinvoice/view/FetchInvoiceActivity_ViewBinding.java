/*
 * Binds FetchInvoiceActivity's contract input and captcha component, and sends debounced help-icon
 * clicks to onHelpIconClicked. The help icon is kept only as a View so its listener can be removed
 * later. unbind clears the target's fields and that listener, and throws if called again.
 */
package com.obrazo.android.veolia.screens.fetchinvoice.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.obrazo.android.veolia.ui.components.CapchaComponent;
import com.obrazo.android.veolia.ui.views.InputTextView;
import com.obrazo.veolia.med.R;

public class FetchInvoiceActivity_ViewBinding implements Unbinder {
    private FetchInvoiceActivity target;

    private View helpIcon;

    public FetchInvoiceActivity_ViewBinding(FetchInvoiceActivity target, View source) {
        this.target = target;
        View el;
        target.contractInput = Utils.castView(Utils.findRequiredView(source, R.id.contract_input, "field 'contractInput'"), R.id.contract_input, "field 'contractInput'", InputTextView.class);
        target.capchaComponent = Utils.castView(Utils.findRequiredView(source, R.id.capcha_component, "field 'capchaComponent'"), R.id.capcha_component, "field 'capchaComponent'", CapchaComponent.class);
        // The help icon has no matching field in the activity, so the view is held here only for
        // unbinding.
        el = Utils.findRequiredView(source, R.id.help_icon, "method 'onHelpIconClicked'");
        helpIcon = el;
        // Debouncing keeps a quick double tap from opening the help dialog twice.
        el.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onHelpIconClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FetchInvoiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.contractInput = null;
        target.capchaComponent = null;
        // Detaching the listener releases the anonymous class's reference to the activity before
        // the view reference is dropped.
        helpIcon.setOnClickListener(null);
        helpIcon = null;
    }
}
