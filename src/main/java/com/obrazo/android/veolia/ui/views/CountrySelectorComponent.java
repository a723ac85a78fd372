/*
 * Lets the user choose a country from a SelectorView filled with upper-case French country names.
 * The constructor configures the selector, registers itself as its SelectionListener and builds
 * countries from the platform's available locales. A selection is mapped back to a CountryItem by
 * exact name match, and dismissal clears it. selectedCountry can therefore differ from the text
 * that getText returns.
 */
package com.obrazo.android.veolia.ui.views;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui2.BaseFrameLayout;

import com.obrazo.veolia.med.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CountrySelectorComponent extends BaseFrameLayout implements SelectorView.SelectionListener{

    public CountryItem selectedCountry;
    public List<CountryItem> countries;

    @BindView(R.id.error_message) public AppCompatTextView errorMessage;
    @BindView(R.id.selector_view) public SelectorView selectorView;

    public CountrySelectorComponent(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.component_country_selector, this);
        ButterKnife.bind(this, this);

        countries = new ArrayList<>();
        selectorView.setTitle(getStringRes(R.string.country_input_label_update_info_activity));
        selectorView.setSelectionListener(this);
        selectorView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        getCountries();
    }

    // One entry per distinct country name (in French) among the available locales.
    private void getCountries(){
        Locale[] locs = Locale.getAvailableLocales();
        ArrayList<String> country = new ArrayList<>();
        for(Locale loc : locs) {
            // Duplicates are detected by name, so when several locales share a country's French
            // name only the first is kept, and its code is used. The list keeps
            // getAvailableLocales order.
            if(!country.contains(loc.getDisplayCountry(Locale.FRANCE).toUpperCase())){
                countries.add(new CountryItem(loc.getDisplayCountry(Locale.FRANCE).toUpperCase(), loc
                        .getCountry().toUpperCase()));
                country.add(loc.getDisplayCountry(Locale.FRANCE).toUpperCase());
            }
        }
        // Names are passed in the same order as countries, so a name's position in the selector
        // matches its position in the list.
        selectorView.setChoice(extractCountriesNames());
    }

    private ArrayList<String> extractCountriesNames() {
        ArrayList<String> countriesName = new ArrayList<>();
        for (CountryItem countryItem : countries){
            countriesName.add(countryItem.name);
        }
        return countriesName;
    }

    /**
     * The index is ignored and the text is looked up by name. Text that matches no entry sets
     * selectedCountry to null.
     */
    @Override
    public void onSelected(int index, String text) {
        selectedCountry = findCountry(text);
    }

    @Override
    public void onDismiss() {
        selectedCountry = null;
    }

    public CountryItem getCountrySelected(){
        return selectedCountry;
    }
    
    public String getText(){
        return selectorView.getText();
    }

    /**
     * Linear scan using case-sensitive equals, returning the first match or null.
     */
    public final CountryItem findCountry(String countryName){
        for(CountryItem country : countries){
            if(country.name.equals(countryName)){
                return country;
            }
        }
        return null;
    }

    public void setCountrySelected(String countryName){
        this.selectedCountry = findCountry(countryName);
    }

    public void setText(String text){
        selectorView.setText(text);
    }

    /**
     * compare ignores its receiver and orders its two arguments by name, ignoring case. Arguments
     * that are not CountryItem throw ClassCastException.
     */
    public static class CountryItem implements Comparator {
        public String name, code;

        private CountryItem(String name, String code) {
            this.name = name;
            this.code = code;
        }

        @Override
        public int compare(Object o, Object t1) {
            CountryItem countryTemp1 = (CountryItem) o;
            CountryItem countryTemp2 = (CountryItem) t1;
            return countryTemp1.name.compareToIgnoreCase(countryTemp2.name);
        }
    }
}
