/*
 * Feeds a RecyclerView with ContractRow views, one per subscription, built in code rather than
 * inflated. Each bind compares the row's subscription number with the contract held in
 * ContractCache, styles the row as selected or not, and fills in its texts. It then attaches a
 * fresh ContractClickListener, which reaches back to this adapter through its view holder.
 */
package app.contracts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.ContractCache;
import app.ui2.BaseListAdapter;
import app.ui2.BaseViewHolder;

import com.obrazo.android.veolia.io.response.ContractResponse;
import com.obrazo.android.veolia.ui.views.ContractRow;
import com.obrazo.veolia.med.R;

import java.util.List;

public class ContractsAdapter extends BaseListAdapter {
    /**
     * ContractClickListener casts this to ContractsComponent before using it.
     */
    public ContractSelectionListener listener;

    public ContractsAdapter(Context context, List<?> items, ContractSelectionListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContractRow contractRow = new ContractRow(context);
        contractRow.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ContractViewHolder(contractRow);
    }

    public class ContractViewHolder extends BaseViewHolder {
        public ContractRow row;

        public ContractViewHolder(View view) {
            super(view);
            row = (ContractRow) view;
        }

        /**
         * Gives ContractClickListener the enclosing adapter, from which it reads the listener.
         */
        ContractsAdapter getOwnerAdapter() {
            return ContractsAdapter.this;
        }

        @Override
        public void bind(Object item) {
            ContractResponse.Result.AbonnementSimplifie subscription =
                    (ContractResponse.Result.AbonnementSimplifie) item;
            // Equal subscription numbers decide the highlight, so when the cache changes the list
            // must be redrawn for the highlight to move.
            boolean selected = ContractCache.getInstance().getContract().subscriptionNumber.equals(subscription.subscriptionNumber);
            View arrowBack = row.arrowBack;
            int radius = row.getDimensionSize(R.dimen.dp5_radius);
            // A new drawable is made on every bind, so recycled rows never share a background
            // whose colour another row would change.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setStroke(row.getDimensionSize(R.dimen.stroke_width), row.getColor(R.color.strokeColor));
            // only the top-right and bottom-right corners are rounded
            drawable.setCornerRadii(new float[] {
                    0f, 0f,
                    radius, radius,
                    radius, radius,
                    0f, 0f
            });
            int backgroundColor;
            int arrowColor;
            if (selected) {
                backgroundColor = row.getColor(R.color.colorPrimary);
                arrowColor = Color.WHITE;
            } else {
                backgroundColor = row.getColor(R.color.windowBackground);
                arrowColor = row.getColor(R.color.disableIcon);
            }
            drawable.setColor(backgroundColor);
            // With MULTIPLY, a white filter leaves the arrow's own colours as they are, while the
            // disabled colour darkens it.
            row.arrowSelector.setColorFilter(arrowColor, PorterDuff.Mode.MULTIPLY);
            arrowBack.setBackground(drawable);
            String address = subscription.formatAddress();
            // The subscription number is passed as the format argument of the placeholder string.
            row.contractNumber.setText(String.format(row.getStringRes(R.string.contract_number_placeholder_activity),
                    subscription.subscriptionNumber));
            row.contractName.setText(subscription.name);
            row.contractAddress.setText(address);
            row.contractStatus.setVisibility(subscription.isTerminated ? View.VISIBLE : View.GONE);
            // Holders are recycled, so each bind makes a new listener that carries the
            // subscription now shown in this row.
            row.rowContainer.setOnClickListener(new ContractClickListener(this, subscription));
        }
    }

    /**
     * Declares no methods and only types the listener field.
     */
    public interface ContractSelectionListener {

    }
}
