/*
 * Forwards a city row click to its view holder, with the row's tag as the selected index.
 */
package app.ui.list;

import android.view.View;

import com.obrazo.android.veolia.io.model.CityModel;

public final class CityClickListener implements View.OnClickListener {
    public final CityAdapter.CityViewHolder holder;
    public final CityModel city;

    public CityClickListener(CityAdapter.CityViewHolder holder, CityModel city) {
        this.holder = holder;
        this.city = city;
    }

    @Override
    public final void onClick(View v) {
        // The view's tag must hold an Integer position.
        holder.onCityClick(city, (int) v.getTag());
    }
}
