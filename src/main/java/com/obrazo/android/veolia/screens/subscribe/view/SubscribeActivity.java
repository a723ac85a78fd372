/*
 * Confirmation screen for a subscription choice; its title and button label come from the intent
 * extras "title_intent" and "button_label_intent". onCreate logs the screen, disables the button
 * and builds the checkbox label as bold text whose second part is a coloured, underlined link
 * bound to the PaymentPresenter. Checking the box enables the button. onButtonClick then sends a
 * payment or a paperless request, chosen by the subscription type cached in BillingInfoCache.
 */
package com.obrazo.android.veolia.screens.subscribe.view;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import app.analytics.AnalyticsHelper;
import app.cache.BillingInfoCache;
import app.cache.ContractCache;
import app.network.ApiClient;
import app.payment.PaymentListener;
import app.payment.update.EInvoiceCallback;
import app.payment.update.PaymentLinkSpan;
import app.payment.update.PaymentPresenter;
import app.typography.CustomTypefaceSpan;
import app.ui2.BaseActivity;
import app.ui2.BaseTitleActivity;

import com.obrazo.veolia.med.R;

public class SubscribeActivity extends BaseTitleActivity implements PaymentListener
{

    @BindView(R.id.checkbox_label)
    public AppCompatTextView checkboxLabel;

    public PaymentPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this, getWindow().getDecorView());
        PaymentPresenter paymentPresenter = this.presenter = new PaymentPresenter(this, this);
        AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance(this);
        analyticsHelper.firebaseAnalytics.setCurrentScreen(analyticsHelper.activity, "souscription_confirm", null);
        // listener is this activity, passed as the second constructor argument, so the cast holds.
        SubscribeActivity activity = (SubscribeActivity) paymentPresenter.listener;
        // Disabled at start. onTermsCheckedChanged turns it on only while the checkbox is checked.
        activity.setButtonEnabled(false);
        TextView label = activity.checkboxLabel;
        String firstPart = presenter.activity.getString(R.string.explanation_part_1_subscribe_activity);
        String secondPart = presenter.activity.getString(R.string.explanation_part_2_subscribe_activity);
        SpannableStringBuilder builder = new SpannableStringBuilder(String.format("%s %s", firstPart, secondPart));
        int end = secondPart.length() + firstPart.length() + 1;
        // The second part, after the separating space, is the clickable link
        int linkStart = firstPart.length() + 1;
        // The bold span covers the whole text, while the three spans below cover only the second
        // part.
        builder.setSpan(new CustomTypefaceSpan("", ResourcesCompat.getFont(presenter.activity, R.font.roboto_bold)), 0, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(presenter.activity, R.color.colorPrimary)), linkStart, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new UnderlineSpan(), linkStart, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new PaymentLinkSpan(presenter), linkStart, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        label.setText(builder);
        // LinkMovementMethod routes taps on the label to its clickable spans; without it, taps on
        // the link text would not reach them.
        activity.checkboxLabel.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getBodyLayoutResId()
    {
        return R.layout.activity_subscribe;
    }

    @Override
    public String getTitleText()
    {
        // getStringExtra returns null when the starting intent lacks the extra.
        return getIntent().getStringExtra("title_intent");
    }

    @Override
    public String getButtonLabel()
    {
        return getIntent().getStringExtra("button_label_intent");
    }

    @Override
    public void onButtonClick()
    {
        // The event is logged before the type is read, so it is sent even when no request follows.
        AnalyticsHelper.getInstance(this).firebaseAnalytics.logEvent("tap_valider_form", null);
        String subscriptionType = BillingInfoCache.getInstance().subscriptionType;
        // subscriptionType must not be null here, since a switch on a null String throws
        // NullPointerException. An unmatched type falls to default and sends nothing.
        switch (subscriptionType)
        {
            case "transfert_subscription_type":
                // Each payment case passes a one-letter code and a number to submitPayment: "P"
                // with 1 for the transfert type, and "M" with 15 for the mensu type.
                presenter.submitPayment("P", 1);
                break;
            case "mensu_subscription_type":
                presenter.submitPayment("M", 15);
                break;
            case "e_invoice_subscription_type":
            {
                // Unlike the two payment cases, this case shows progress and sends its request
                // here. getContract() must not return null, since subscriptionNumber is
                // read from it directly.
                presenter.activity.toggleProgress(null, true);
                BaseActivity activity = presenter.activity;
                String subscriptionNumber = ContractCache.getInstance().getContract().subscriptionNumber;
                activity.executeTask(ApiClient.service.setPaperless(subscriptionNumber), new EInvoiceCallback(presenter));
                break;
            }
            default:
                break;
        }
    }

    @OnCheckedChanged(R.id.checkox)
    public void onTermsCheckedChanged(CompoundButton button, boolean checked)
    {
        setButtonEnabled(checked);
    }
}
