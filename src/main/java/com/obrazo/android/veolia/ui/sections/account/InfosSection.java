/*
 * Account section that shows the user's name, phone and email, with a button that opens the
 * update-information screen for a result. getSectionView inflates the content and caches the three
 * text views, which stay null until it has run. setTextOrHide fills one of them, and onClick logs
 * the tap before starting the activity.
 */
package com.obrazo.android.veolia.ui.sections.account;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.analytics.AnalyticsHelper;
import app.ui.section.BaseSectionView;
import app.support.IntentFactory;

import com.obrazo.veolia.med.R;

public class InfosSection extends BaseSectionView implements View.OnClickListener {

    public AppCompatTextView nameView;
    public AppCompatTextView phoneView;
    public AppCompatTextView emailView;

    public InfosSection (Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonAction(getStringRes(R.string.update_infos_button_account_activity), this);
    }

    /**
     * A null or empty value collapses the view with GONE. Any other text, even whitespace, keeps
     * it visible.
     */
    public final void setTextOrHide (AppCompatTextView textView, String value) {
        textView.setText(value);
        textView.setVisibility(value != null && !value.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick (View view) {
        // Both calls cast the context to Activity, so any other context type throws
        // ClassCastException. The result returns to that Activity under this request code.
        AnalyticsHelper.getInstance((Activity) getContext()).logTapModifyUserData();
        // request code of the update-info screen
        ((Activity) getContext()).startActivityForResult(
            IntentFactory.getInstance().getUpdateInformationActivityIntent(getContext()),
            7822
        );
    }

    @Override
    public View getSectionView () {
        View infosSectionView = FrameLayout.inflate(getContext(), R.layout.section_infos_account_activity, null);
        nameView = infosSectionView.findViewById(R.id.name);
        phoneView = infosSectionView.findViewById(R.id.phone_number);
        emailView = infosSectionView.findViewById(R.id.email);
        return infosSectionView;
    }
}
