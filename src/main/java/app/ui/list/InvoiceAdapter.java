/*
 * Lists invoices with their amount in euros and date, and starts a PDF download when a row is
 * tapped. A tap goes from InvoiceDownloadListener to the holder's onClick, which logs an analytics
 * event and shows progress on the hosting activity. It then runs the PDF request for the cached
 * contract's subscription and this invoice number, and InvoicePdfCallback opens the file or shows
 * an error.
 */
package app.ui.list;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsHelper;
import app.cache.ContractCache;
import app.network.ApiClient;
import app.ui2.BaseActivity;
import app.ui2.BaseListAdapter;
import app.ui2.BaseViewHolder;
import app.util.ActionTracker;

import com.obrazo.android.veolia.io.model.InvoiceModel;
import com.obrazo.veolia.med.R;

import java.util.List;

/**
 * {@link BaseListAdapter} for {@link InvoiceModel} data items.
 */
public class InvoiceAdapter extends BaseListAdapter {
    public InvoiceAdapter(Context context, List<?> items) {
        super(context, items);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.row_invoice, parent, false);
        return new InvoiceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        InvoiceViewHolder viewHolder = (InvoiceViewHolder) holder;
        // The final row hides its divider; every other row shows it.
        boolean last = position == getItemCount() - 1;
        viewHolder.dividerView.setVisibility(last ? View.GONE : View.VISIBLE);
    }

    public class InvoiceViewHolder extends BaseViewHolder {
        public TextView priceView;
        public TextView dateView;
        public View dividerView;

        public InvoiceViewHolder(View itemView) {
            super(itemView);
            priceView = itemView.findViewById(R.id.price);
            dateView = itemView.findViewById(R.id.date);
            dividerView = itemView.findViewById(R.id.divider);
        }

        @Override
        public void bind(Object data) {
            InvoiceModel model = (InvoiceModel) data;
            ActionTracker action = ActionTracker.getFormatter();
            priceView.setText(String.format("%s €", action.formatNumber(model.amountTTC)));
            dateView.setText(model.date);
            // Rebinding replaces the listener, so a tap refers to the invoice the row now shows.
            itemView.setOnClickListener(new InvoiceDownloadListener(this, model));
        }

        void onClick(InvoiceModel invoice) {
            // The adapter's context must be a BaseActivity, as it is cast both to Activity and to
            // BaseActivity here.
            InvoiceAdapter adapter = InvoiceAdapter.this;
            AnalyticsHelper.getInstance((Activity) adapter.context).firebaseAnalytics
                    .logEvent("tap_telecharger_facture", null);
            // Reads the current contract from the shared cache at tap time, so a contract must be
            // loaded before any invoice is tapped.
            String subscriptionNumber = ContractCache.getInstance().getContract().subscriptionNumber;
            String invoiceNumber = String.valueOf(invoice.invoiceNumber);
            BaseActivity activity = (BaseActivity) adapter.context;
            // Progress is shown before the request; each path of InvoicePdfCallback hides it
            // again.
            activity.toggleProgress(null, true);
            activity.executeTask(ApiClient.service.getInvoicePdf(subscriptionNumber, invoiceNumber),
                    new InvoicePdfCallback(adapter, activity));
        }
    }
}
