/*
 * Lists selectable cities as ChoiceBoxView rows built in code, and keeps a single selection among
 * them. A row click goes from CityClickListener through the view holder to the adapter. The
 * adapter marks only the clicked item selected, redraws every row, then pushes the city to the
 * selector activity and enables its button. The isSelected flag on each CityModel is the shared
 * selection state that bind reads back.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.BaseListAdapter;
import app.ui2.BaseViewHolder;

import com.obrazo.android.veolia.io.model.CityModel;
import com.obrazo.android.veolia.screens.cityselector.view.CitySelectorActivity;
import com.obrazo.android.veolia.ui.components.CitySelectorComponent;
import com.obrazo.android.veolia.ui.views.ChoiceBoxView;

import java.util.List;

public class CityAdapter extends BaseListAdapter {
    /**
     * Must be a CitySelectorActivity, since a click casts it to that type.
     */
    public CitySelectorComponent.CitySelectorCallback listener;

    public CityAdapter(Context context, CitySelectorComponent.CitySelectorCallback listener, List<CityModel> items) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are created in code rather than inflated, at full width with wrapped height.
        ChoiceBoxView itemView = new ChoiceBoxView(context);
        itemView.setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        return new CityViewHolder(itemView);
    }

    private void onCityClick(CityModel city, int position) {
        for (int i = 0; i < items.size(); i++) {
            CityModel item = (CityModel) items.get(i);
            // Clears every other flag, so clicking position 2 of 4 leaves only item 2 selected.
            item.isSelected = i == position;
        }
        notifyDataSetChanged();
        CitySelectorActivity activity = (CitySelectorActivity) listener;
        activity.citySelector.setCitySelected(city);
        activity.setButtonEnabled(true);
    }

    public class CityViewHolder extends BaseViewHolder {
        public CityViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object data) {
            CityModel model = (CityModel) data;
            ChoiceBoxView itemView = (ChoiceBoxView) this.itemView;
            itemView.label.setText(String.format("%s - %s", model.postCode, model.city));
            itemView.cornerPosition = model.position;
            itemView.setValid(model.isSelected);
            // A new listener on each bind carries the current model, so a recycled row reports the
            // city it now shows.
            this.itemView.setOnClickListener(new CityClickListener(this, model));
        }

        void onCityClick(CityModel city, int tag) {
            CityAdapter.this.onCityClick(city, tag);
        }
    }
}
