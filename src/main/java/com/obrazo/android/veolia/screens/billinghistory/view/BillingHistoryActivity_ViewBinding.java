/*
 * Binds the single RecyclerView of BillingHistoryActivity for ButterKnife and clears it again in
 * unbind.
 */
package com.obrazo.android.veolia.screens.billinghistory.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.veolia.med.R;

public class BillingHistoryActivity_ViewBinding implements Unbinder {
  private BillingHistoryActivity target;

  public BillingHistoryActivity_ViewBinding(BillingHistoryActivity target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.billing_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BillingHistoryActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
  }
}
