/*
 * Lists meter statements in rows inflated from row_statement, each showing the date, the
 * consumption with the unit given at construction, and a colored dot. The dot's color tells the
 * statement type, and its opacity depends on a date check. Both are computed again on each bind
 * into a new drawable. Dividers are not handled here.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.BaseListAdapter;
import app.ui2.BaseViewHolder;
import app.util.ActionTracker;

import com.obrazo.android.veolia.io.model.StatementModel;
import com.obrazo.veolia.med.R;

import java.util.List;

/**
 * {@link BaseListAdapter} for {@link StatementModel} data items.
 */
public class StatementAdapter extends BaseListAdapter {
    /**
     * Appended after each formatted consumption, the same for every row.
     */
    public String unit;

    public StatementAdapter(Context context, String unit, List<StatementModel> items) {
        super(context, items);
        this.unit = unit;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.row_statement, parent, false);
        return new StatementViewHolder(itemView);
    }

    public class StatementViewHolder extends BaseViewHolder {
        public AppCompatTextView dateView;
        public AppCompatTextView consumptionView;
        public View circleView;

        @Override
        public void bind(Object data) {
            StatementModel model = (StatementModel) data;
            String date = model.date;
            // isReelType picks the dot color: true uses graphPrimary and false uses
            // graphSecondary.
            boolean isReel = model.isReelType();
            dateView.setText(date);
            consumptionView.setText(String.format("%s %s",
                    ActionTracker.getFormatter().formatNumber(model.consumption), unit));
            // A fresh drawable on each bind keeps a recycled row from keeping another row's color.
            circleView.setBackground(getCircleDrawable(date, isReel));
        }

        public StatementViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.date_row);
            consumptionView = itemView.findViewById(R.id.quantity_row);
            circleView = itemView.findViewById(R.id.circle_type);
        }

        /**
         * Builds the oval background of the row, colored by the statement type and
         * half transparent when the date check passes.
         */
        private GradientDrawable getCircleDrawable(String date, boolean isReal) {
            // The shape is oval, and its size comes from the circle view it is set on.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            int colorId = isReal ? R.color.graphPrimary : R.color.graphSecondary;
            int color = ContextCompat.getColor(context, colorId);
            // Alpha 127 is about half opacity and 255 is fully opaque; a date that passes
            // isValidDate for the dd/MM/yyyy pattern gives the faded dot.
            int alpha = ActionTracker.getFormatter().isValidDate("dd/MM/yyyy", date) ? 127 : 255;
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            // Only the alpha is replaced, so an opaque 0xFF3366CC with alpha 127 becomes
            // 0x7F3366CC.
            shape.setColor(Color.argb(alpha, red, green, blue));
            return shape;
        }
    }
}
