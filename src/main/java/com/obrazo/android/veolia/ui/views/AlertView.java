/*
 * Shows an alert as three text views: limit, limitHisto and date. Callers fill these through the
 * public fields once the view_alert layout is inflated and bound.
 */
package com.obrazo.android.veolia.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui2.BaseFrameLayout;

import com.obrazo.veolia.med.R;

public class AlertView extends BaseFrameLayout {

    @BindView(R.id.limit) public AppCompatTextView limit;
    @BindView(R.id.limit_histo) public AppCompatTextView limitHisto;
    @BindView(R.id.date) public AppCompatTextView date;

    public AlertView(Context context, AttributeSet styleAttributes) {
        super(context, styleAttributes);
        inflate(context, R.layout.view_alert, this);
        // Binding has to follow inflation, because the id lookups need the children that inflate
        // just added. If an id is missing, the bind throws.
        ButterKnife.bind(this, this);
    }
}
