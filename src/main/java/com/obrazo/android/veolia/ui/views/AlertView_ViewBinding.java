/*
 * Resolves AlertView's three text fields by id in the source view. ButterKnife.bind builds it with
 * the alert view as both target and source.
 */
package com.obrazo.android.veolia.ui.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.veolia.med.R;

public class AlertView_ViewBinding implements Unbinder {
    public AlertView_ViewBinding(AlertView view, View source) {
        // Each lookup throws IllegalStateException if the id is not found or the view is not an
        // AppCompatTextView. The quoted field name goes into that message.
        view.limit = Utils.castView(Utils.findRequiredView(source, R.id.limit, "field 'limit'"), R.id.limit, "field 'limit'", AppCompatTextView.class);
        view.limitHisto = Utils.castView(Utils.findRequiredView(source, R.id.limit_histo, "field 'limitHisto'"), R.id.limit_histo, "field 'limitHisto'", AppCompatTextView.class);
        view.date = Utils.castView(Utils.findRequiredView(source, R.id.date, "field 'date'"), R.id.date, "field 'date'", AppCompatTextView.class);
    }

    /**
     * Nothing is cleared here, so the fields keep their views after unbind is called.
     */
    @Override
    public void unbind() {
    }
}
