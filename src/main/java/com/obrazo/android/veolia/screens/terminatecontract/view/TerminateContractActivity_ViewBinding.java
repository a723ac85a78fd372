/*
 * Connects TerminateContractActivity to its views. ButterKnife.bind in onCreate constructs it with
 * the activity and its decor view. It fills the ten view fields by id and sets debounced click
 * listeners on the two help icons, which call the activity's handlers. unbind clears the target
 * and nulls the view fields.
 */
package com.obrazo.android.veolia.screens.terminatecontract.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrazo.android.veolia.ui.views.CountrySelectorComponent;
import com.obrazo.android.veolia.ui.views.InputTextView;
import com.obrazo.veolia.med.R;

public class TerminateContractActivity_ViewBinding implements Unbinder
{
    /**
     * Null after unbind; a non-null value marks the binding as live.
     */
    private TerminateContractActivity target;

    public TerminateContractActivity_ViewBinding(final TerminateContractActivity target, View source)
    {
        this.target = target;
        // Each field lookup uses findRequiredView, which throws if the id is missing from source,
        // and castView, which throws if the view is not of the given class. The quoted text names
        // the field in that error.
        target.contractNumber = Utils.castView(Utils.findRequiredView(source, R.id.contract_number, "field 'contractNumber'"), R.id.contract_number, "field 'contractNumber'", AppCompatTextView.class);
        target.contractName = Utils.castView(Utils.findRequiredView(source, R.id.contract_name, "field 'contractName'"), R.id.contract_name, "field 'contractName'", AppCompatTextView.class);
        target.contractAddress = Utils.castView(Utils.findRequiredView(source, R.id.contract_address, "field 'contractAddress'"), R.id.contract_address, "field 'contractAddress'", AppCompatTextView.class);
        target.postCodeInput = Utils.castView(Utils.findRequiredView(source, R.id.post_code_input, "field 'postCodeInput'"), R.id.post_code_input, "field 'postCodeInput'", InputTextView.class);
        target.countryInput = Utils.castView(Utils.findRequiredView(source, R.id.country_input, "field 'countryInput'"), R.id.country_input, "field 'countryInput'", CountrySelectorComponent.class);
        target.cityInput = Utils.castView(Utils.findRequiredView(source, R.id.city_input, "field 'cityInput'"), R.id.city_input, "field 'cityInput'", InputTextView.class);
        target.addressInput = Utils.castView(Utils.findRequiredView(source, R.id.address_input, "field 'addressInput'"), R.id.address_input, "field 'addressInput'", InputTextView.class);
        target.addressMoreInput = Utils.castView(Utils.findRequiredView(source, R.id.more_address_input, "field 'addressMoreInput'"), R.id.more_address_input, "field 'addressMoreInput'", InputTextView.class);
        target.reportQuantityInput = Utils.castView(Utils.findRequiredView(source, R.id.report_quantity_input, "field 'reportQuantityInput'"), R.id.report_quantity_input, "field 'reportQuantityInput'", InputTextView.class);
        target.dateInput = Utils.castView(Utils.findRequiredView(source, R.id.date_input, "field 'dateInput'"), R.id.date_input, "field 'dateInput'", InputTextView.class);
        // view is reused for both icons, since neither icon is kept as a field.
        View view;
        view = Utils.findRequiredView(source, R.id.date_help_icon, "method 'onDateHelpIconClicked'");
        // DebouncingOnClickListener ignores further clicks until a runnable it posts to the view's
        // queue runs, so a quick double tap opens one dialog rather than two.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onDateHelpIconClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.report_help_icon, "method 'onReportHelpIconClicked'");
        // ButterKnife's debounce flag is static and shared by all such listeners, so a tap on one
        // icon can also block a tap on the other within that window.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onReportHelpIconClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        TerminateContractActivity target = this.target;
        // A second unbind throws here; target is cleared before the fields so the check catches
        // any repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling these fields drops the activity's references to its views.
        target.contractNumber = null;
        target.contractName = null;
        target.contractAddress = null;
        target.postCodeInput = null;
        target.countryInput = null;
        target.cityInput = null;
        target.addressInput = null;
        target.addressMoreInput = null;
        target.reportQuantityInput = null;
        target.dateInput = null;
    }
}
