/*
 * Loads the current contract's invoice detail from the API and fills the invoice screen from the
 * response. loadInvoice shows progress on the contracts container and sends the request, keyed by
 * the cached contract's subscription number, through the activity's task runner. The success
 * callback then fills the operations, invoices, amount, bank details and promotional banner
 * sections. The invoice view is cast to InvoiceActivity to reach those sections, so it must be
 * that activity. ContractCache must hold a contract both when the request starts and when it
 * succeeds, because the e-invoice flag is read again at that point.
 */
package app.invoice.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.analytics.AnalyticsHelper;
import app.cache.BillingInfoCache;
import app.cache.ContractCache;
import app.invoice.view.InvoiceView;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.support.IntentFactory;
import app.ui.list.InvoiceAdapter;
import app.ui.list.OperationAdapter;
import app.ui.widgets.BannerBinder;
import app.ui2.ContractActivity;

import com.obrazo.android.veolia.io.model.BankInfoModel;
import com.obrazo.android.veolia.io.model.InvoiceModel;
import com.obrazo.android.veolia.io.model.OperationModel;
import com.obrazo.android.veolia.io.response.InvoiceDetailResponse;
import com.obrazo.android.veolia.screens.debittype.view.DebitTypeActivity;
import com.obrazo.android.veolia.screens.invoice.view.InvoiceActivity;
import com.obrazo.android.veolia.ui.sections.invoice.AmountSection;
import com.obrazo.android.veolia.ui.sections.invoice.BankInfosSection;
import com.obrazo.android.veolia.ui.sections.invoice.InvoicesSection;
import com.obrazo.android.veolia.ui.sections.invoice.OperationsSection;
import com.obrazo.android.veolia.ui.views.BannerView;
import com.obrazo.veolia.med.R;

import retrofit2.Response;

import java.util.List;
import java.util.Objects;

public class InvoiceDetailPresenter {

    /**
     * Supplies progress display, task execution and string lookup. The second field must be an
     * InvoiceActivity, since onSuccess casts it to reach the screen sections.
     */
    public ContractActivity view;
    public InvoiceView invoiceView;

    public InvoiceDetailPresenter(ContractActivity view, InvoiceView invoiceView) {
        this.view = view;
        this.invoiceView = invoiceView;
    }

    /**
     * Progress is shown before the request starts, and both the error and success paths hide it
     * again.
     */
    public void loadInvoice() {
        view.toggleProgress(view.contractsComponent.getContainer(), true);
        view.executeTask(ApiClient.service.getInvoiceDetail(ContractCache.getInstance().getContract().subscriptionNumber), new ApiCallback<InvoiceDetailResponse>() {
            @Override
            public void onError(Response<InvoiceDetailResponse> response) {
                // This callback only hides progress; the screen content is filled in
                // onSuccess.
                view.toggleProgress(view.contractsComponent.getContainer(), false);
            }

            @Override
            public void onSuccess(Response<InvoiceDetailResponse> response) {
                InvoiceDetailResponse responseBody = response.body();
                // The response body, its result and its invoice detail are expected to be present
                // here, as they are dereferenced without checks.
                final InvoiceDetailResponse.Result.InvoiceDetail invoiceDetail = responseBody.result.invoiceDetail;

                final List<OperationModel> operations = invoiceDetail.operations;
                // A null or empty operation list hides the section. Otherwise the title picks
                // plural or single wording: 3 operations give the plural title, and 1 gives the
                // single one.
                if (operations != null && operations.size() > 0) {
                    String operationTitle = view.getString(invoiceDetail.operations.size() > 1 ? R.string.operation_section_title_invoice_activity : R.string.single_operation_section_title_invoice_activity);
                    InvoiceActivity activity = (InvoiceActivity) invoiceView;
                    OperationsSection operationsSection = activity.operationsSection;
                    operationsSection.setTitleValue(operationTitle);
                    operationsSection.setAdapter(new OperationAdapter(operationsSection.getContext(), invoiceDetail.operations));
                    activity.operationsSection.setVisibility(View.VISIBLE);
                } else {
                    ((InvoiceActivity) invoiceView).operationsSection.setVisibility(View.GONE);
                }
                List<InvoiceModel> invoices = invoiceDetail.invoices;
                // The same rule applies to invoices. Two invoices pick the plural title, one picks
                // the single title, and a null or empty list hides the section.
                if (invoices != null && invoices.size() > 0) {
                    String invoiceTitle = view.getString(invoiceDetail.invoices.size() > 1 ? R.string.invoice_section_title_invoice_activity : R.string.single_invoice_section_title_invoice_activity);
                    InvoiceActivity activity = (InvoiceActivity) invoiceView;
                    InvoicesSection invoiceSection = activity.invoiceSection;
                    invoiceSection.setTitleValue(invoiceTitle);
                    invoiceSection.setAdapter(new InvoiceAdapter(invoiceSection.getContext(), invoiceDetail.invoices));
                    activity.invoiceSection.setVisibility(View.VISIBLE);
                } else {
                    ((InvoiceActivity) invoiceView).invoiceSection.setVisibility(View.GONE);
                }
                ((InvoiceActivity) invoiceView).amountSection.secondButton.setVisibility(invoiceDetail.showPayButton ? View.VISIBLE : View.GONE);
                String paymentLabel = invoiceDetail.paymentLabel;
                AmountSection amountSection = ((InvoiceActivity) invoiceView).amountSection;
                // The amount is turned into text with String.valueOf, so no currency formatting is
                // applied here.
                amountSection.setAmount(String.valueOf(invoiceDetail.amount));
                boolean eInvoiceEnable = ContractCache.getInstance().getContract().eInvoiceEnable;
                // The payment text is the label, followed by ", " and the e-invoice string when
                // the contract has e-invoice enabled. With no label the flag is ignored and the
                // text stays empty, which hides the view. For example, a label plus an enabled
                // flag gives "label, " and then the e-invoice text.
                StringBuilder builder = new StringBuilder();
                if (paymentLabel != null) {
                    builder.append(paymentLabel);
                    if (eInvoiceEnable) {
                        builder.append(", ");
                        builder.append(amountSection.getContext().getString(R.string.e_invoice_activity));
                    }
                }
                amountSection.paymentTypeText.setText(builder.toString());
                amountSection.paymentTypeText.setVisibility(builder.toString().isEmpty() ? View.GONE : View.VISIBLE);
                final BankInfoModel bankInfoModel = invoiceDetail.bankInfo;
                // The name, BIC and IBAN labels are filled whenever bank info exists. The info is
                // cached in BillingInfoCache, and the section shown, only when an IBAN is present.
                // With no bank info at all, the section's visibility is left as it was.
                if (bankInfoModel != null) {
                    BankInfoModel bankInfo = invoiceDetail.bankInfo;
                    if (bankInfo.iban != null) {
                        BillingInfoCache.getInstance().bankInfo = bankInfoModel;
                    }
                    InvoiceActivity activity = (InvoiceActivity) invoiceView;
                    BankInfosSection bankInfosSection = activity.bankInfosSection;
                    bankInfosSection.nameLabel.setValue(bankInfo.name);
                    bankInfosSection.bicLabel.setValue(bankInfo.bic);
                    bankInfosSection.ibanLabel.setValue(bankInfo.iban);
                    activity.bankInfosSection.setVisibility(bankInfo.iban != null ? View.VISIBLE : View.GONE);
                }
                // The pub key selects one of three promotional banners, and a null key hides the
                // banner.
                String pub = invoiceDetail.pub;
                InvoiceActivity activity = (InvoiceActivity) invoiceView;
                Objects.requireNonNull(activity);
                if (pub != null) {
                    // One shared BannerBinder is created on first use and reused on later loads.
                    if (BannerBinder.instance == null) {
                        BannerBinder.instance = new BannerBinder();
                    }
                    BannerBinder bannerBinder = BannerBinder.instance;
                    BannerView banner = activity.banner;
                    Objects.requireNonNull(bannerBinder);
                    Bundle bundle = new Bundle();
                    bundle.putString("pub", pub);
                    // This event is logged as soon as a key is present, before it is matched, so
                    // unknown keys are logged too.
                    AnalyticsHelper.getInstance(activity).firebaseAnalytics.logEvent("tap_bloc_pub", bundle);
                    // Map the banner key to its variant: 0 e-invoice, 1 monthly, 2 direct debit
                    int bannerType = -1;
                    // The hash code only narrows the candidates, and equals confirms the exact
                    // key. Any other string, even one with a matching hash, leaves bannerType at
                    // -1.
                    int hashCode = pub.hashCode();
                    if (hashCode != -2139097580) {
                        if (hashCode != -352949272) {
                            if (hashCode == 527635481 && pub.equals("pub-prelevement")) {
                                bannerType = 2;
                            }
                        } else if (pub.equals("pub-mensu")) {
                            bannerType = 1;
                        }
                    } else if (pub.equals("e-facture")) {
                        bannerType = 0;
                    }
                    Intent intent;
                    int textColor;
                    int backgroundColor;
                    int iconRes;
                    String text;
                    // A bannerType of -1 hides the banner. Each known type binds its own text,
                    // colors, icon and target intent. The direct debit and monthly banners both
                    // open DebitTypeActivity and differ only in the is_monthly_intent extra (false
                    // or true), while the e-invoice banner uses the factory's e-facture intent.
                    if (bannerType != 0) {
                        if (bannerType != 1) {
                            if (bannerType != 2) {
                                banner.setVisibility(View.GONE);
                            } else {
                                text = activity.getString(R.string.debit_banner_invoice_activity);
                                textColor = ContextCompat.getColor(activity, R.color.text_opposite_color);
                                backgroundColor = ContextCompat.getColor(activity, R.color.bordauColor);
                                iconRes = R.drawable.ic_banner_debit;
                                // The factory is only checked for null here; the intent itself is
                                // built directly.
                                Objects.requireNonNull(IntentFactory.getInstance());
                                intent = new Intent(activity, DebitTypeActivity.class)
                                        .putExtra("is_monthly_intent", false);
                                bannerBinder.bindBanner(activity, banner, text, textColor, backgroundColor, iconRes, intent);
                            }
                        } else {
                            text = activity.getString(R.string.select_month_banner_invoice_activity);
                            textColor = ContextCompat.getColor(activity, R.color.text_opposite_color);
                            backgroundColor = ContextCompat.getColor(activity, R.color.oppostitePrimary);
                            Objects.requireNonNull(IntentFactory.getInstance());
                            intent = new Intent(activity, DebitTypeActivity.class).putExtra("is_monthly_intent", true);
                            iconRes = R.drawable.ic_banner_monthly;
                            bannerBinder.bindBanner(activity, banner, text, textColor, backgroundColor, iconRes, intent);
                        }
                    } else {
                        text = activity.getString(R.string.invoice_banner_invoice_activity);
                        textColor = ContextCompat.getColor(activity, R.color.text_opposite_color);
                        backgroundColor = ContextCompat.getColor(activity, R.color.default_app_green);
                        iconRes = R.drawable.ic_banner_einvoice;
                        intent = IntentFactory.getInstance().createEFactureIntent(activity);
                        bannerBinder.bindBanner(activity, banner, text, textColor, backgroundColor, iconRes, intent);
                    }
                } else {
                    activity.banner.setVisibility(View.GONE);
                }
                // Progress is hidden here as well as in onError.
                view.toggleProgress(view.contractsComponent.getContainer(), false);
            }

        });
    }

}
