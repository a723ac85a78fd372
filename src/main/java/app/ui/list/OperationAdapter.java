/*
 * Lists account operations in rows inflated from row_operation, each showing the amount in euros
 * and, on two lines, the date above the label. Binding defers to the base adapter first and then
 * hides the divider on the final row only.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.BaseListAdapter;
import app.ui2.BaseViewHolder;
import app.util.ActionTracker;

import com.obrazo.android.veolia.io.model.OperationModel;
import com.obrazo.veolia.med.R;

import java.util.List;

public class OperationAdapter extends BaseListAdapter {
    public OperationAdapter(Context context, List<?> operations) {
        super(context, operations);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.row_operation, parent, false);
        return new OperationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        OperationViewHolder viewHolder = (OperationViewHolder) holder;
        boolean last = position == getItemCount() - 1;
        // With 5 operations, position 4 hides its divider and positions 0 to 3 show one.
        viewHolder.dividerView.setVisibility(last ? View.GONE : View.VISIBLE);
    }

    public class OperationViewHolder extends BaseViewHolder {
        public TextView priceView;
        public TextView infoView;
        public View dividerView;

        public OperationViewHolder(View itemView) {
            super(itemView);
            priceView = itemView.findViewById(R.id.op_price);
            infoView = itemView.findViewById(R.id.op_infos);
            dividerView = itemView.findViewById(R.id.divider);
        }

        @Override
        public void bind(Object data) {
            OperationModel operation = (OperationModel) data;
            ActionTracker action = ActionTracker.getFormatter();
            // A space and the euro sign follow the formatted amount, so a formatted "12,50" shows
            // as "12,50 €".
            priceView.setText(String.format("%s €", action.formatNumber(operation.amount)));
            // The newline splits the cell into two lines, with the date first and the label below.
            infoView.setText(String.format("%s\n%s", operation.date, operation.label));
        }
    }
}
