package com.obrazo.android.veolia.screens.terminatecontract.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import b.b.b_2;
import b.b.c_2;

import butterknife.Unbinder;

import com.obrazo.android.veolia.ui.views.CountrySelectorComponent;
import com.obrazo.android.veolia.ui.views.InputTextView;
import com.obrazo.veolia.med.R;

/**
 * Binds the ten form views and both help icons of TerminateContractActivity.
 */
public class TerminateContractActivity_ViewBinding implements Unbinder
{
    public TerminateContractActivity_ViewBinding(final TerminateContractActivity target, View source)
    {
        // Each id must exist in the layout with the given view type. onCreate uses these fields
        // without null checks.
        target.contractNumber = c_2.a(c_2.b(source, R.id.contract_number, "field 'contractNumber'"), R.id.contract_number, "field 'contractNumber'", AppCompatTextView.class);
        target.contractName = c_2.a(c_2.b(source, R.id.contract_name, "field 'contractName'"), R.id.contract_name, "field 'contractName'", AppCompatTextView.class);
        target.contractAddress = c_2.a(c_2.b(source, R.id.contract_address, "field 'contractAddress'"), R.id.contract_address, "field 'contractAddress'", AppCompatTextView.class);
        target.postCodeInput = c_2.a(c_2.b(source, R.id.post_code_input, "field 'postCodeInput'"), R.id.post_code_input, "field 'postCodeInput'", InputTextView.class);
        target.countryInput = c_2.a(c_2.b(source, R.id.country_input, "field 'countryInput'"), R.id.country_input, "field 'countryInput'", CountrySelectorComponent.class);
        target.cityInput = c_2.a(c_2.b(source, R.id.city_input, "field 'cityInput'"), R.id.city_input, "field 'cityInput'", InputTextView.class);
        target.addressInput = c_2.a(c_2.b(source, R.id.address_input, "field 'addressInput'"), R.id.address_input, "field 'addressInput'", InputTextView.class);
        target.addressMoreInput = c_2.a(c_2.b(source, R.id.more_address_input, "field 'addressMoreInput'"), R.id.more_address_input, "field 'addressMoreInput'", InputTextView.class);
        target.reportQuantityInput = c_2.a(c_2.b(source, R.id.report_quantity_input, "field 'reportQuantityInput'"), R.id.report_quantity_input, "field 'reportQuantityInput'", InputTextView.class);
        target.dateInput = c_2.a(c_2.b(source, R.id.date_input, "field 'dateInput'"), R.id.date_input, "field 'dateInput'", InputTextView.class);
        View view;
        // The view variable is reused. Each listener is set right after its own lookup, so the two
        // icons can be wired in either order.
        view = c_2.b(source, R.id.date_help_icon, "method 'onDateHelpIconClicked'");
        // Taps on the date help icon are forwarded to onDateHelpIconClicked.
        view.setOnClickListener(new b_2()
        {
            @Override
            public void a(View clickedView)
            {
                target.onDateHelpIconClicked();
            }
        });
        view = c_2.b(source, R.id.report_help_icon, "method 'onReportHelpIconClicked'");
        // Taps on the report help icon are forwarded to onReportHelpIconClicked.
        view.setOnClickListener(new b_2()
        {
            @Override
            public void a(View clickedView)
            {
                target.onReportHelpIconClicked();
            }
        });
    }
}
