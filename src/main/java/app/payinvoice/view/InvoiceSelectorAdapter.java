/*
 * List adapter for selectable invoice rows on the pay-invoices screen. Each row shows the invoice
 * date, its formatted balance and a checkbox that mirrors isSelected. Binding attaches a new
 * InvoiceCheckListener for that position, which edits the shared payment state. The listener
 * passed in must be an InvoicePaymentState for those check listeners to work.
 */
package app.payinvoice.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.BaseListAdapter;
import app.ui2.BaseViewHolder;
import app.util.ActionTracker;

import com.obrazo.android.veolia.io.model.InvoiceModel;
import com.obrazo.android.veolia.screens.payinvoice.view.PayInvoicesActivity;
import com.obrazo.veolia.med.R;

import java.util.List;

public class InvoiceSelectorAdapter extends BaseListAdapter {
    /**
     * Typed as PayInvoicesActivity.Listener, but InvoiceCheckListener casts it to
     * InvoicePaymentState.
     */
    public PayInvoicesActivity.Listener listener;

    public class InvoiceViewHolder extends BaseViewHolder {
        public AppCompatTextView amountText;
        public CheckBox checkBox;
        public AppCompatTextView dateText;

        public InvoiceViewHolder(View view) {
            super(view);
            this.dateText = (AppCompatTextView) view.findViewById(R.id.date);
            this.amountText = (AppCompatTextView) view.findViewById(R.id.amount);
            this.checkBox = (CheckBox) view.findViewById(R.id.checkox);
        }

        @Override
        public void bind(Object item) {
            InvoiceModel invoice = (InvoiceModel) item;
            this.dateText.setText(invoice.date);
            // Shows amountTTCSolde, the same value InvoiceCheckListener adds to the total, so the
            // row shows what selecting it contributes.
            this.amountText.setText(ActionTracker.getInstance().formatAmount(invoice.amountTTCSolde));
            this.checkBox.setChecked(invoice.isSelected);
        }
    }

    public InvoiceSelectorAdapter(Context context, PayInvoicesActivity.Listener listener, List<?> data) {
        super(context, data);
        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView add the row itself while parent still supplies the
        // layout params.
        return new InvoiceViewHolder(inflater.inflate(R.layout.row_invoice_selector, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        InvoiceViewHolder holder = (InvoiceViewHolder) viewHolder;
        // A new listener is set on every bind so that a recycled holder reports the position it
        // now shows.
        holder.checkBox.setOnCheckedChangeListener(new InvoiceCheckListener(this, position));
    }
}
