/*
 * Shows one invoice's details inside the contract screen's container. onCreate sets the header
 * title, reveals the container, inflates the invoice sections layout into it, binds the five
 * section views, then builds the presenter with this activity as both arguments. It then records
 * the screen for analytics, hides the amount section's button through the presenter's view, and
 * asks the presenter to load the invoice. loadContracts reloads by making the same presenter call.
 */
package com.obrazo.android.veolia.screens.invoice.view;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui2.ContractActivity;
import app.analytics.AnalyticsHelper;
import app.invoice.view.InvoiceView;
import app.invoice.presenter.InvoiceDetailPresenter;

import com.obrazo.android.veolia.ui.sections.invoice.AmountSection;
import com.obrazo.android.veolia.ui.sections.invoice.BankInfosSection;
import com.obrazo.android.veolia.ui.sections.invoice.InvoicesSection;
import com.obrazo.android.veolia.ui.sections.invoice.OperationsSection;
import com.obrazo.android.veolia.ui.views.BannerView;
import com.obrazo.veolia.med.R;

public class InvoiceActivity extends ContractActivity implements InvoiceView {

  @BindView(R.id.amount_section) public AmountSection amountSection;
  @BindView(R.id.invoice_section) public InvoicesSection invoiceSection;
  @BindView(R.id.operation_section) public OperationsSection operationsSection;
  @BindView(R.id.generic_banner) public BannerView banner;
  @BindView(R.id.bank_infos_section) public BankInfosSection bankInfosSection;
  public InvoiceDetailPresenter presenter;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    contractsComponent.headerTitle.setText(R.string.title_invoice_activity);
    contractsComponent.setContainerVisible(true);

    // The sections layout has to be added before ButterKnife.bind, because binding searches the
    // decor view for the section ids and fails on any required view that is not there yet.
    contractsComponent.addContent(R.layout.activity_sections_invoice);
    ButterKnife.bind(this, getWindow().getDecorView());
    // Created before loadInvoice runs; loadContracts also depends on this field, so a call to it
    // before onCreate would hit a null presenter.
    presenter = new InvoiceDetailPresenter(this, this);
    AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance(this);
    analyticsHelper.firebaseAnalytics.setCurrentScreen(analyticsHelper.activity, "mes_factures", null);
    ((InvoiceActivity) presenter.view).amountSection.setButtonVisible(false);
    presenter.loadInvoice();
  }

  /**
   * Loading contracts here means reloading the current invoice, so the base class's refresh goes
   * through the same presenter path as the first load.
   */
  @Override public void loadContracts() {
    presenter.loadInvoice();
  }
}
