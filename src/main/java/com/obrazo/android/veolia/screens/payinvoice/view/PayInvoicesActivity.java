/*
 * Lists the invoices that can be paid for a contract number and captcha passed as intent extras,
 * and shows a running total that controls the pay button. onCreate binds the views, creates the
 * payment state with this activity, logs the screen, and starts from a zero total with the button
 * off. It then stores the contract number on the presenter, shows progress over the content
 * container, and requests the invoices with a callback holding the presenter. A button tap logs an
 * event and opens a confirmation dialog whose button is handled by PayButtonListener.
 */
package com.obrazo.android.veolia.screens.payinvoice.view;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui2.BaseActivity;
import app.ui2.BaseTitleActivity;
import app.analytics.AnalyticsHelper;
import app.network.ApiClient;
import com.obrazo.android.veolia.screens.payinvoice.view.PayInvoicesView;
import app.payinvoice.view.PayButtonListener;
import app.payinvoice.callback.InvoicePaymentState;
import app.payinvoice.callback.InvoiceHistoryCallback;
import app.util.ActionTracker;

import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.veolia.med.R;

import java.util.Locale;

public class PayInvoicesActivity extends BaseTitleActivity implements PayInvoicesView {

  public InvoicePaymentState presenter;
  @BindView(R.id.invoice_recycler_view) public RecyclerView recyclerView;
  @BindView(R.id.total_amount) public AppCompatTextView totalAmount;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this, getWindow().getDecorView());

    presenter = new InvoicePaymentState(this, this);
    AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance(this);
    analyticsHelper.firebaseAnalytics.setCurrentScreen(analyticsHelper.activity, "payer_factures_liste", null);
    PayInvoicesActivity payView = (PayInvoicesActivity) presenter.view;
    payView.setButtonEnabled(false);
    // A zero total also keeps the button disabled through setTotalAmount, because 0 > 0 is false.
    payView.setTotalAmount(0);
    payView.recyclerView.setLayoutManager(new LinearLayoutManager(payView));
    // The chained assignment keeps the contract number both on the presenter and in a local for
    // the request. A missing extra yields null, which is passed on as is.
    String contractNumber = presenter.subscriptionNumber = presenter.activity.getIntent().getStringExtra("contract_intent");
    String captcha = presenter.activity.getIntent().getStringExtra("captcha_intent");
    BaseActivity activity = presenter.activity;
    // Progress covers the content container until the callback takes over.
    activity.toggleProgress(activity.getContentContainer(), true);
    presenter.activity.executeTask(ApiClient.service.getSimpleInvoices(contractNumber, captcha), new InvoiceHistoryCallback(presenter));
  }

  @Override public void onButtonClick() {
    AnalyticsHelper.getInstance(this).firebaseAnalytics.logEvent("tap_valider_form", null);
    final DialogBuilder builder = new DialogBuilder(this);
    builder.setTitleText(getString(R.string.redirect_title_label_pay_invoices_activity));
    builder.setMessageText(getString(R.string.redirect_message_label_pay_invoices_activity));
    builder.button.setOnClickListener(new PayButtonListener(this, builder));
    builder.show();
  }

  @Override public String getButtonLabel() {
    // The label comes from the intent that opened this screen; without that extra it is null.
    return getIntent().getStringExtra("button_label_intent");
  }

  @Override public String getTitleText() {
    return getString(R.string.title_pay_invoices_activity);
  }

  /**
   * Formats the amount through ActionTracker, appends a euro sign, and ties the button to the
   * value. For example, 12.5 shows the formatted amount followed by "€" and enables the button,
   * while 0 or any negative amount disables it.
   */
  public void setTotalAmount(final float totalAmount) {
    this.totalAmount.setText(String.format(Locale.getDefault(), "%s \u20ac",
        ActionTracker.getInstance().formatAmount(totalAmount)));
    this.setButtonEnabled(totalAmount > 0);
  }

  @Override public int getBodyLayoutResId() {
    return R.layout.activity_pay_invoices;
  }

  public interface Listener {

  }
}
