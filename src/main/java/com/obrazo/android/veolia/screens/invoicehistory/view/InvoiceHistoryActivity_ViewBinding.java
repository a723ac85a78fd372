/*
 * Binds InvoiceHistoryActivity's recycler field to the invoice_recycler_view id, failing with an
 * exception if the view is missing or is not a RecyclerView. unbind leaves the field set.
 */
package com.obrazo.android.veolia.screens.invoicehistory.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.obrazo.veolia.med.R;

public class InvoiceHistoryActivity_ViewBinding implements Unbinder {

  public InvoiceHistoryActivity_ViewBinding(InvoiceHistoryActivity target, View source) {
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.invoice_recycler_view, "field 'recyclerView'"), R.id.invoice_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
