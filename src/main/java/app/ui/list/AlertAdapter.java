/*
 * Shows a list of alert readings in rows inflated from row_alert, each with a measured amount, its
 * unit and a date. onBindViewHolder defers to the base adapter first, then hides the divider on
 * the final row. The unit comes from the subtitle given at construction and is shared by every
 * row.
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

import com.obrazo.android.veolia.io.model.AlertModel;
import com.obrazo.veolia.med.R;

import java.util.List;

public class AlertAdapter extends BaseListAdapter {
    /**
     * Read on every bind and must contain a '/'; the text before its first '/' is the unit, so
     * "L/day" shows as "L".
     */
    public String subtitle;

    public AlertAdapter(Context context, String subtitle, List<?> items) {
        super(context, items);
        this.subtitle = subtitle;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.row_alert, parent, false);
        return new AlertViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        AlertViewHolder viewHolder = (AlertViewHolder) holder;
        // With 3 items only position 2 is last, so the list ends without a trailing divider.
        boolean last = position == getItemCount() - 1;
        viewHolder.dividerView.setVisibility(last ? View.GONE : View.VISIBLE);
    }

    public class AlertViewHolder extends BaseViewHolder {
        public TextView quantityView;
        public TextView dateView;
        public View dividerView;

        public AlertViewHolder(View itemView) {
            super(itemView);
            quantityView = itemView.findViewById(R.id.quantity);
            dateView = itemView.findViewById(R.id.date);
            dividerView = itemView.findViewById(R.id.divider);
        }

        @Override
        public void bind(Object data) {
            AlertModel model = (AlertModel) data;
            ActionTracker action = ActionTracker.getFormatter();
            // measured is held as a string and parsed as a float before formatting, so it must
            // hold a number.
            String measured = action.formatNumber(Float.parseFloat(model.measured));
            String quantity = subtitle.substring(0, subtitle.indexOf("/"));
            quantityView.setText(String.format("%s %s", measured, quantity));
            dateView.setText(model.date);
        }
    }
}
