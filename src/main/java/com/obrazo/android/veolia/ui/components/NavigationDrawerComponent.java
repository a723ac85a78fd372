/*
 * Navigation drawer panel whose rows each log a named analytics event and then open another
 * screen, an external link or a logout confirmation dialog. Click handlers are wired by the
 * generated binding after inflation. Every handler casts the context to Activity for analytics, so
 * the view must be hosted directly in an Activity.
 */
package com.obrazo.android.veolia.ui.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.analytics.AnalyticsHelper;
import app.ui2.BaseFrameLayout;
import app.support.IntentFactory;
import app.contracts.sheet.DrawerLogoutListener;
import app.util.UrlConstants;

import com.obrazo.android.veolia.screens.account.view.AccountActivity;
import com.obrazo.android.veolia.screens.assumption.view.AssumptionActivity;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.veolia.med.R;

public class NavigationDrawerComponent extends BaseFrameLayout {

    @BindView(R.id.close_icon)
    public ImageView closeIcon;

    public NavigationDrawerComponent(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.component_navigation_drawer, this);
        ButterKnife.bind(this, this);
    }

    /**
     * Replaces any listener already on the close icon; the caller decides what closing does.
     */
    public void setCloseIconListener(View.OnClickListener listener) {
        AnalyticsHelper.getInstance((Activity)getContext()).firebaseAnalytics.logEvent("close_menu", null);
        this.closeIcon.setOnClickListener(listener);
    }

    @OnClick
    public void onAccountRowClicked() {
        AnalyticsHelper.getInstance((Activity)getContext()).firebaseAnalytics.logEvent("tap_mon_compte", null);
        // Opens AccountActivity by explicit class; most other rows get their intents from
        // IntentFactory instead.
        getContext().startActivity(new Intent(getContext(), AccountActivity.class));
    }

    @OnClick
    public void onInvoiceRowClicked() {
        AnalyticsHelper.getInstance((Activity)getContext()).firebaseAnalytics.logEvent("tap_mes_factures", null);
        getContext().startActivity(IntentFactory.getInstance().createInvoiceIntent(getContext()));
    }

    /**
     * Started for a result with request code 4321, so the hosting activity's onActivityResult
     * receives the outcome under that code; the other rows use plain startActivity.
     */
    @OnClick
    public void onAssumptionRowClicked() {
        AnalyticsHelper.getInstance((Activity)getContext()).firebaseAnalytics.logEvent("tap_mon_espace_conso", null);
        ((Activity)getContext()).startActivityForResult(new Intent(getContext(), AssumptionActivity.class), 4321);
    }

    @OnClick
    public void onWaterRowClicked() {
        AnalyticsHelper.getInstance((Activity)getContext()).firebaseAnalytics.logEvent("tap_eau_dans_ma_ville", null);
        getContext().startActivity(IntentFactory.getInstance().createCitySelectorIntent(getContext()));
    }

    @OnClick
    public void onContactLabelClicked(){
        AnalyticsHelper.getInstance((Activity)getContext()).firebaseAnalytics.logEvent("tap_contact", null);
        getContext().startActivity(IntentFactory.getInstance().createContactIntent(getContext()));
    }

    @OnClick
    public void onDisconnectLabelClicked(){
        AnalyticsHelper.getInstance((Activity)getContext()).firebaseAnalytics.logEvent("tap_deconnexion", null);
        // Shows a confirmation dialog instead of logging out directly. The message and the confirm
        // label come from string resources, and DrawerLogoutListener, given both this view and the
        // dialog, handles the confirm tap.
        DialogBuilder dialogBuilder = new DialogBuilder(getContext());
        dialogBuilder.setMessageText(getStringRes(R.string.disconnect_message_dialog_dashboard_activity));
        String yesLabel = getStringRes(R.string.disconnect_button_dialog_dashboard_activity);

        dialogBuilder.button.setLabelValue(yesLabel);
        DrawerLogoutListener logoutListener = new DrawerLogoutListener(this,dialogBuilder);
        // The listener is attached before show, so the button is live as soon as the dialog
        // appears.
        dialogBuilder.button.setOnClickListener(logoutListener);
        dialogBuilder.show();
    }

    @OnClick
    public void onLegalLabelClicked() {
        AnalyticsHelper.getInstance((Activity)getContext()).firebaseAnalytics.logEvent("tap_mentions_legales", null);
        // Both link rows pass a URL constant to createViewIntent and start the resulting intent
        // from this view's context.
        getContext().startActivity(IntentFactory.getInstance().createViewIntent(UrlConstants.legalNoticeUrl));
    }

    @OnClick
    public void onRGPDLabelClicked() {
        AnalyticsHelper.getInstance((Activity)getContext()).firebaseAnalytics.logEvent("tap_rgpd", null);
        getContext().startActivity(IntentFactory.getInstance().createViewIntent(UrlConstants.privacyPolicyUrl));
    }

}
