/*
 * Row view for one contract. It inflates row_contract and binds its arrow, text views and
 * container to public fields that callers fill in.
 */
package com.obrazo.android.veolia.ui.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui2.BaseFrameLayout;

import com.obrazo.veolia.med.R;

public class ContractRow extends BaseFrameLayout {

    @BindView(R.id.arrow_selector) public ImageView arrowSelector;
    @BindView(R.id.arrow_background) public View arrowBack;
    @BindView(R.id.contract_number) public AppCompatTextView contractNumber;
    @BindView(R.id.contract_address) public AppCompatTextView contractAddress;
    @BindView(R.id.contract_status) public AppCompatTextView contractStatus;
    @BindView(R.id.contract_name) public AppCompatTextView contractName;
    @BindView(R.id.row_container) public ViewGroup rowContainer;

    /**
     * Only this Context constructor exists, so the row is created in code. XML inflation would
     * call a (Context, AttributeSet) constructor instead.
     */
    public ContractRow(Context context){
        super(context);
        inflate(context, R.layout.row_contract, this);
        ButterKnife.bind(this, this);
    }
}
