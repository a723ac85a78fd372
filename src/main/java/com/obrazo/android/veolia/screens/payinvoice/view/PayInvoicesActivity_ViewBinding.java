/*
 * Binds PayInvoicesActivity's recycler view and total text fields by id, requiring each view to
 * exist and to cast to its field type, with the field name used in the error message. unbind does
 * nothing.
 */
package com.obrazo.android.veolia.screens.payinvoice.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.obrazo.veolia.med.R;

public class PayInvoicesActivity_ViewBinding implements Unbinder {

  public PayInvoicesActivity_ViewBinding(PayInvoicesActivity target, View source) {
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.invoice_recycler_view, "field 'recyclerView'"), R.id.invoice_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.totalAmount = Utils.castView(Utils.findRequiredView(source, R.id.total_amount, "field 'totalAmount'"), R.id.total_amount, "field 'totalAmount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
