/*
 * Custom frame layout that inflates the e-invoice layout, fills its explanation text from an XML
 * attribute, and, on each toggle of its check box, reports the change to analytics and records the
 * checked state in the billing cache.
 */
package com.obrazo.android.veolia.ui.components;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import app.ui.Styleables;
import app.ui2.BaseFrameLayout;
import app.cache.BillingInfoCache;
import app.analytics.AnalyticsHelper;

import com.obrazo.android.veolia.ui.views.SubTitleUnderlineView;
import com.obrazo.veolia.med.R;

public class EFactureComponent extends BaseFrameLayout {

    @BindView(R.id.subtitle_component)
    public SubTitleUnderlineView subtitleComponent;

    @BindView(R.id.explanation_1)
    public AppCompatTextView explanation;

    public EFactureComponent(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before bind, because binding searches this view's children for the
        // required ids and would throw on an empty layout.
        inflate(context, R.layout.component_efacture, this);
        ButterKnife.bind(this, this);

        final TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, Styleables.E_FACTURE_COMPONENT_ATTRS);
        // Index 0 is the first entry of the attribute array; when the XML omits it, getString
        // returns null and setText then shows empty text.
        final String explanationValue = styledAttributes.getString(0);
        setExplanation(explanationValue);
        // The TypedArray is pooled, so it is recycled only after the value has been read.
        styledAttributes.recycle();

    }

    @OnCheckedChanged
    public void onEfactureSelected(CompoundButton buttonView, boolean isChecked) {
        String event = isChecked ? "check_efacture" : "uncheck_efacture";
        // The view's context must be an Activity, or this cast throws before the cache is updated.
        AnalyticsHelper.getInstance((Activity)getContext()).firebaseAnalytics.logEvent(event, null);
        BillingInfoCache.getInstance().eInvoiceForced = isChecked;
    }

    public void setExplanation(String explanation) {
        this.explanation.setText(explanation);
    }
}
