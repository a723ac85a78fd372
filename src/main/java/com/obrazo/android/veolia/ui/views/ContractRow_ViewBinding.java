/*
 * Fills ContractRow's seven public fields from the source view with one required lookup per id.
 * ContractRow's ButterKnife.bind call builds it with the row as both target and source, right
 * after row_contract is inflated.
 */
package com.obrazo.android.veolia.ui.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.veolia.med.R;

public class ContractRow_ViewBinding implements Unbinder {
    public ContractRow_ViewBinding(ContractRow view, View source) {
        // Each lookup throws IllegalStateException if the id is not found in the source. castView
        // also throws when the view is not of the field's type, and both messages include the
        // quoted field description.
        view.arrowSelector = Utils.castView(Utils.findRequiredView(source, R.id.arrow_selector, "field 'arrowSelector'"), R.id.arrow_selector, "field 'arrowSelector'", ImageView.class);
        // arrowBack is a plain View, so no cast or type check is needed.
        view.arrowBack = Utils.findRequiredView(source, R.id.arrow_background, "field 'arrowBack'");
        view.contractNumber = Utils.castView(Utils.findRequiredView(source, R.id.contract_number, "field 'contractNumber'"), R.id.contract_number, "field 'contractNumber'", AppCompatTextView.class);
        view.contractAddress = Utils.castView(Utils.findRequiredView(source, R.id.contract_address, "field 'contractAddress'"), R.id.contract_address, "field 'contractAddress'", AppCompatTextView.class);
        view.contractStatus = Utils.castView(Utils.findRequiredView(source, R.id.contract_status, "field 'contractStatus'"), R.id.contract_status, "field 'contractStatus'", AppCompatTextView.class);
        view.contractName = Utils.castView(Utils.findRequiredView(source, R.id.contract_name, "field 'contractName'"), R.id.contract_name, "field 'contractName'", AppCompatTextView.class);
        // The cast is to ViewGroup, so any layout class with this id is accepted.
        view.rowContainer = Utils.castView(Utils.findRequiredView(source, R.id.row_container, "field 'rowContainer'"), R.id.row_container, "field 'rowContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
    }
}
