/*
 * Lists the invoices for the contract held in the shared contract cache. onCreate binds the
 * recycler view and creates the presenter with this activity as both arguments. It records the
 * screen, gives the recycler a vertical linear layout through the presenter's view, and shows
 * progress. Then it runs the getInvoices request with a callback that holds the presenter, which
 * receives the results. The title and body layout come from BaseTitleActivity overrides, and no
 * button label is given.
 */
package com.obrazo.android.veolia.screens.invoicehistory.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui2.BaseActivity;
import app.ui2.BaseTitleActivity;
import app.analytics.AnalyticsHelper;
import app.network.ApiClient;
import app.invoicehistory.view.InvoiceHistoryPresenter;
import app.invoicehistory.view.InvoiceHistoryView;
import app.invoicehistory.presenter.InvoiceHistoryCallback;
import app.invoicehistory.presenter.InvoiceHistoryPresenterImpl;
import app.cache.ContractCache;

import com.obrazo.veolia.med.R;

public class InvoiceHistoryActivity extends BaseTitleActivity implements InvoiceHistoryView {

  public InvoiceHistoryPresenter presenter;
  @BindView(R.id.invoice_recycler_view) public RecyclerView recyclerView;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this, getWindow().getDecorView());

    InvoiceHistoryPresenterImpl historyPresenter = new InvoiceHistoryPresenterImpl(this, this);
    presenter = historyPresenter;
    AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance(historyPresenter.loadingHelper);
    analyticsHelper.firebaseAnalytics.setCurrentScreen(analyticsHelper.activity, "liste_factures", null);
    InvoiceHistoryActivity historyView = (InvoiceHistoryActivity) historyPresenter.view;
    // A RecyclerView without a layout manager lays out no items, so this must be set before the
    // callback delivers invoices.
    historyView.recyclerView.setLayoutManager(new LinearLayoutManager(historyView));

    // A null container is passed here, unlike the pay screen, which passes its content container.
    historyPresenter.loadingHelper.toggleProgress(null, true);
    BaseActivity activity = historyPresenter.loadingHelper;
    // Relies on the cache already holding a contract; if getContract returns null, this line
    // throws a NullPointerException.
    String subscriptionNumber = ContractCache.getInstance().getContract().subscriptionNumber;
    activity.executeTask(ApiClient.service.getInvoices(subscriptionNumber), new InvoiceHistoryCallback(historyPresenter));
  }

  @Override public void onButtonClick() {

  }

  @Override public String getButtonLabel() {
    return null;
  }

  @Override public String getTitleText() {
    return getString(R.string.title_invoice_history_activity);
  }

  @Override public int getBodyLayoutResId() {
    return R.layout.activity_invoice_history;
  }
}
