/*
 * Click handler for the payment dialog's confirm button. It dismisses the dialog, shows progress
 * and submits the selected invoices for payment. It reads the activity's presenter state, joins
 * the selected invoice numbers with commas and sends them, the total as text and the subscription
 * number. The call goes through the activity's executeTask with a PaymentResultCallback.
 */
package app.payinvoice.view;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import app.network.ApiClient;
import app.payinvoice.callback.InvoicePaymentState;
import app.payinvoice.callback.PaymentResultCallback;
import app.ui2.BaseActivity;

import com.obrazo.android.veolia.io.body.PayInvoiceBody;
import com.obrazo.android.veolia.screens.payinvoice.view.PayInvoicesActivity;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;

import java.util.Objects;

public final class PayButtonListener implements View.OnClickListener {
    public final PayInvoicesActivity activity;
    public final DialogBuilder dialog;

    public PayButtonListener(PayInvoicesActivity activity, DialogBuilder dialogBuilder) {
        this.activity = activity;
        this.dialog = dialogBuilder;
    }

    @Override
    public final void onClick(View v) {
        PayInvoicesActivity activity = this.activity;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(activity);
        dialog.dismiss();

        InvoicePaymentState state = activity.presenter;
        // Progress stays visible until PaymentResultCallback hides it on success or error.
        state.activity.toggleProgress(null, true);
        BaseActivity client = state.activity;
        // Example: selected numbers 1001 and 1002 with total 20.5f send "1001,1002" and "20.5".
        client.executeTask(ApiClient.service.payInvoice(state.subscriptionNumber,
                new PayInvoiceBody(
                        TextUtils.join(",", state.selectedInvoiceNumbers),
                        String.valueOf(state.total))), new PaymentResultCallback(state));
    }

}
