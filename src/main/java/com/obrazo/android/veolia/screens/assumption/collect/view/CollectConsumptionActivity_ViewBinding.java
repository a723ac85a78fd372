/*
 * Fills CollectConsumptionActivity's two text fields and its input field by id from the source
 * view, casting each one to its declared type. It also sends help_icon clicks to onHelpIconClicked
 * through a debounced listener. help_icon is looked up only to attach that listener and is not
 * stored on the activity.
 */
package com.obrazo.android.veolia.screens.assumption.collect.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrazo.android.veolia.ui.views.InputTextView;
import com.obrazo.veolia.med.R;

public class CollectConsumptionActivity_ViewBinding implements Unbinder {
    public CollectConsumptionActivity_ViewBinding(final CollectConsumptionActivity target, View source) {
        target.contractInfos = Utils.castView(Utils.findRequiredView(source, R.id.contract_infos, "field 'contractInfos'"), R.id.contract_infos, "field 'contractInfos'", AppCompatTextView.class);
        target.contractAddress = Utils.castView(Utils.findRequiredView(source, R.id.contract_address, "field 'contractAddress'"), R.id.contract_address, "field 'contractAddress'", AppCompatTextView.class);
        target.collectInput = Utils.castView(Utils.findRequiredView(source, R.id.collect_input, "field 'collectInput'"), R.id.collect_input, "field 'collectInput'", InputTextView.class);
        // A missing help_icon id throws at bind time, and the message names the handler that
        // needed it.
        Utils.findRequiredView(source, R.id.help_icon, "method 'onHelpIconClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onHelpIconClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
