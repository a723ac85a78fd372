/*
 * Assigns CountrySelectorComponent's error text view and SelectorView from the source view. The
 * component uses selectorView right after binding, so both must resolve.
 */
package com.obrazo.android.veolia.ui.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.veolia.med.R;

public class CountrySelectorComponent_ViewBinding implements Unbinder {
    public CountrySelectorComponent_ViewBinding(CountrySelectorComponent view, View source) {
        // Throws IllegalStateException naming the field if an id is missing or the view has
        // another type.
        view.errorMessage = Utils.castView(Utils.findRequiredView(source, R.id.error_message, "field 'errorMessage'"), R.id.error_message, "field 'errorMessage'", AppCompatTextView.class);
        view.selectorView = Utils.castView(Utils.findRequiredView(source, R.id.selector_view, "field 'selectorView'"), R.id.selector_view, "field 'selectorView'", SelectorView.class);
    }

    @Override
    public void unbind() {
    }
}
