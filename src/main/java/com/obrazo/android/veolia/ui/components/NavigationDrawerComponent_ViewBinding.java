/*
 * Wires a NavigationDrawerComponent to its inflated layout. The close icon is stored in its field,
 * and eight row and label views each get a debounced click listener that calls the matching
 * handler on the target. Every id is required, so a layout lacking any of them makes construction
 * throw before the later listeners are set.
 */
package com.obrazo.android.veolia.ui.components;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.obrazo.veolia.med.R;

public class NavigationDrawerComponent_ViewBinding implements Unbinder {
  public NavigationDrawerComponent_ViewBinding(final NavigationDrawerComponent target,
      View source) {
    View view;
    target.closeIcon = Utils.castView(Utils.findRequiredView(source, R.id.close_icon, "field 'closeIcon'"), R.id.close_icon, "field 'closeIcon'", ImageView.class);
    // Rows are looked up only to attach listeners; none is kept in a field, so only its listener
    // holds a reference to each row.
    view = Utils.findRequiredView(source, R.id.account_row, "method 'onAccountRowClicked'");
    // ButterKnife's debouncing state is shared across these listeners, so a tap on one row right
    // after a tap on another is dropped and two handlers cannot both fire from near-simultaneous
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAccountRowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice_row, "method 'onInvoiceRowClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInvoiceRowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.assumption_row, "method 'onAssumptionRowClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAssumptionRowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.water_row, "method 'onWaterRowClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWaterRowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_label, "method 'onContactLabelClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactLabelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.disconnect_label, "method 'onDisconnectLabelClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDisconnectLabelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.legal_label, "method 'onLegalLabelClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLegalLabelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rgpd_label, "method 'onRGPDLabelClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRGPDLabelClicked();
      }
    });
  }

  /**
   * Nothing is cleared on unbind; closeIcon and all the listeners set above remain attached.
   */
  @Override
  public void unbind() {
  }
}
