/*
 * Fills InvoiceActivity's five section and banner fields from a root view, one lookup per field.
 * Each lookup requires the id to be present and casts the view to the field's type. The quoted
 * field name is only used in the error message when the lookup or cast fails.
 */
package com.obrazo.android.veolia.screens.invoice.view;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.obrazo.android.veolia.ui.sections.invoice.AmountSection;
import com.obrazo.android.veolia.ui.sections.invoice.BankInfosSection;
import com.obrazo.android.veolia.ui.sections.invoice.InvoicesSection;
import com.obrazo.android.veolia.ui.sections.invoice.OperationsSection;
import com.obrazo.android.veolia.ui.views.BannerView;
import com.obrazo.veolia.med.R;

public class InvoiceActivity_ViewBinding implements Unbinder {

  /**
   * The lookups are independent, so their order does not matter, but the first missing or wrongly
   * typed view stops the binding with an exception.
   */
  public InvoiceActivity_ViewBinding(InvoiceActivity target, View source) {
    target.banner = Utils.castView(Utils.findRequiredView(source, R.id.generic_banner, "field 'banner'"), R.id.generic_banner, "field 'banner'", BannerView.class);
    target.amountSection = Utils.castView(Utils.findRequiredView(source, R.id.amount_section, "field 'amountSection'"), R.id.amount_section, "field 'amountSection'", AmountSection.class);
    target.invoiceSection = Utils.castView(Utils.findRequiredView(source, R.id.invoice_section, "field 'invoiceSection'"), R.id.invoice_section, "field 'invoiceSection'", InvoicesSection.class);
    target.operationsSection = Utils.castView(Utils.findRequiredView(source, R.id.operation_section, "field 'operationsSection'"), R.id.operation_section, "field 'operationsSection'", OperationsSection.class);
    target.bankInfosSection = Utils.castView(Utils.findRequiredView(source, R.id.bank_infos_section, "field 'bankInfosSection'"), R.id.bank_infos_section, "field 'bankInfosSection'", BankInfosSection.class);
  }

  /**
   * Does nothing, so the bound fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
