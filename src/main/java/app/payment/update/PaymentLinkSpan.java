package app.payment.update;

import android.text.style.ClickableSpan;
import android.view.View;

import app.support.IntentFactory;
import app.util.UrlConstants;

/**
 * Clickable span that opens UrlConstants.legalNoticeUrl in a view intent started from
 * payment.activity, which must be non-null when clicked.
 */
public class PaymentLinkSpan extends ClickableSpan {

    public final PaymentPresenter payment;

    public PaymentLinkSpan(PaymentPresenter payment) {
        this.payment = payment;
    }

    @Override
    public void onClick(View widget) {
        payment.activity.startActivity(IntentFactory.getInstance()
                .createViewIntent(UrlConstants.legalNoticeUrl));
    }
}
