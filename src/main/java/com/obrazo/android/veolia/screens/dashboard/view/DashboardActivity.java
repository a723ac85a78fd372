/*
 * Dashboard screen on top of ContractActivity. onCreate adds the dashboard sections to the
 * contract body and binds views across the whole window. It then creates a DashboardLoader with
 * this activity as both context and screen holder, shows progress and requests the customer
 * record. The CustomerCallback wraps the presenter and carries that response onward. The presenter
 * drives the screen through the public fields and through setAlertBannerState and updateVignette.
 * Vignette and banner clicks open other screens. A RESULT_OK coming back from the collect or
 * alerts screen reloads the presenter and passes RESULT_OK on to this activity's own caller. The
 * navigation drawer is closed on resume and handled first on back.
 */
package com.obrazo.android.veolia.screens.dashboard.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.analytics.AnalyticsHelper;
import app.dashboard.DashboardScreenHolder;
import app.dashboard.listeners.DismissDialogClickListener;
import app.dashboard.listeners.DrawerCloseClickListener;
import app.dashboard.listeners.MenuClickListener;
import app.dashboard.load.CustomerCallback;
import app.dashboard.load.DashboardLoader;
import app.network.ApiClient;
import app.support.IntentFactory;
import app.ui2.BaseActivity;
import app.ui2.ContractActivity;
import app.util.SecurePrefs;
import app.util.UrlConstants;

import com.obrazo.android.veolia.io.response.DashboardResponse;
import com.obrazo.android.veolia.screens.account.view.AccountActivity;
import com.obrazo.android.veolia.screens.assumption.collect.view.CollectConsumptionActivity;
import com.obrazo.android.veolia.ui.components.NavigationDrawerComponent;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.android.veolia.ui.sections.base.AlertBannerSection;
import com.obrazo.android.veolia.ui.sections.dashboard.AlertSection;
import com.obrazo.android.veolia.ui.sections.dashboard.ConsoSection;
import com.obrazo.android.veolia.ui.sections.invoice.AmountSection;
import com.obrazo.android.veolia.ui.views.BannerView;
import com.obrazo.android.veolia.ui.views.VignetteView;
import com.obrazo.veolia.med.R;

/**
 * Dashboard activity
 */
public class DashboardActivity extends ContractActivity implements DashboardScreenHolder {

    @NonNull
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;

    @NonNull
    @BindView(R.id.navigation_drawer)
    public NavigationDrawerComponent navigationComponent;

    @NonNull
    @BindView(R.id.amount_section)
    public AmountSection amountSection;

    @NonNull
    @BindView(R.id.conso_section)
    public ConsoSection consoSection;

    @NonNull
    @BindView(R.id.vignett_2)
    public VignetteView vignetteView2;

    @NonNull
    @BindView(R.id.account_banner)
    public BannerView accountBanner;

    @NonNull
    @BindView(R.id.alert_banner)
    public BannerView alertBanner;

    @NonNull
    @BindView(R.id.auto_collect_group)
    public Group autoCollectGroup;

    @NonNull
    @BindView(R.id.alert_section)
    public AlertSection alertSection;

    @NonNull
    @BindView(R.id.is_releve_banner)
    public AlertBannerSection autoCollectView;

    @NonNull
    @BindView(R.id.alert_banner_section)
    public AlertBannerSection alertBannerSection;

    /**
     * Created in onCreate; loadContracts, onActivityResult and the vignette click all read it, so
     * none of them may run before onCreate finishes.
     */
    public DashboardLoader presenter;

    @Override
    @LayoutRes
    public int getLayoutResId() {
        return R.layout.activity_dashboard;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);
        // Add the dashboard sections to the contract body
        contractsComponent.setStartHeaderIcon(R.drawable.ic_menu, new MenuClickListener(this));
        // The section layout is added before ButterKnife.bind so the binding can find views
        // inflated from it; binding first would fail on any required id not yet in the hierarchy.
        contractsComponent.addContent(R.layout.activity_sections_dashboard);
        contractsComponent.headerTitle.setText(R.string.title_dashboard_activity);
        // COMPLEX_UNIT_DIP makes the 25 scale with screen density rather than being raw pixels.
        contractsComponent.headerTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);

        // Init injection
        ButterKnife.bind(this, getWindow().getDecorView());

        navigationComponent.setCloseIconListener(new DrawerCloseClickListener(this));
        autoCollectView.setTitle(getString(R.string.is_releve_section_dashboard_activity));
        autoCollectView.setArrowHidden(false);

        // MVP for the dashboard
        presenter = new DashboardLoader(this, this);

        // Two screen views are recorded in a row: first the navigation screen against this
        // activity, then the dashboard screen against the presenter's activity, which leaves the
        // dashboard as the current screen.
        AnalyticsHelper navigationAnalytics = AnalyticsHelper.getInstance(this);
        navigationAnalytics.firebaseAnalytics.setCurrentScreen(navigationAnalytics.activity, "navigation_superview", null);
        AnalyticsHelper dashboardAnalytics = AnalyticsHelper.getInstance(presenter.activity);
        dashboardAnalytics.firebaseAnalytics.setCurrentScreen(dashboardAnalytics.activity, "tableau_de_bord", null);

        // The cast requires the presenter's screen holder to be a DashboardActivity; any other
        // holder fails here with a ClassCastException.
        DashboardActivity view = (DashboardActivity) presenter.screenHolder;
        view.amountSection.setButtonVisible(true);
        BannerView banner = view.accountBanner;
        Context context = banner.getContext();
        Drawable drawable = context.getDrawable(R.drawable.ic_account_banner);
        banner.imageBanner.setImageDrawable(drawable);
        view.autoCollectView.setPictoInfo(R.drawable.ic_autocollect_info);

        // Confirm a successful subscription
        if (presenter.activity.getIntent().getBooleanExtra("subscription_intent", false)) {
            DashboardActivity dialogOwner = (DashboardActivity) presenter.screenHolder;
            DialogBuilder builder = new DialogBuilder(dialogOwner);
            builder.setMessageText(dialogOwner.getString(R.string.subscription_success_dashboard_activity));
            builder.button.setOnClickListener(new DismissDialogClickListener(dialogOwner, builder));
            builder.show();
        }

        ContractActivity activity = presenter.activity;
        // Progress is shown over the contract container before the customer request is sent.
        activity.toggleProgress(activity.contractsComponent.getContainer(), true);
        BaseActivity requester = presenter.activity;
        // The identifier is read from secure preferences and is null if it was never stored; it is
        // passed to the request as is.
        String identifier = SecurePrefs.getInstance(requester).prefs.getString("identifier_pref_key", null);
        // The customer call runs through the base activity's task helper, and the result goes to
        // CustomerCallback with the presenter.
        requester.executeTask(ApiClient.service.getCustomer(identifier), new CustomerCallback(presenter));
    }

    @Override
    public void loadContracts() {
        presenter.load();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The drawer is closed without animation, so returning from a screen opened through the
        // menu shows the dashboard already settled with the drawer shut.
        drawerLayout.closeDrawer(Gravity.START, false);
    }

    @OnClick(R.id.water_vignette)
    public void onWaterVignetteClicked() {
        startActivity(IntentFactory.getInstance().createCitySelectorIntent(this));
    }

    @OnClick(R.id.account_banner)
    public void onAccountBannerClicked() {
        startActivity(new Intent(this, AccountActivity.class));
    }

    @OnClick(R.id.alert_banner)
    public void onAlertBannerClicked() {
        AnalyticsHelper.getInstance(this).firebaseAnalytics.logEvent("tap_bloc_alertes", null);
        // Request code 4321 must match the literal checked in onActivityResult, or returning from
        // alerts will not trigger a reload.
        startActivityForResult(IntentFactory.getInstance().createAlertsIntent(this), 4321);
    }

    @OnClick(R.id.is_releve_banner)
    public void onCollectBannerClicked() {
        Intent intent = new Intent(this, CollectConsumptionActivity.class);
        // onActivityResult checks the same code to refresh after the collect screen.
        startActivityForResult(intent, CollectConsumptionActivity.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refresh dashboard when coming back from the collect or alerts screen
        if ((requestCode == CollectConsumptionActivity.REQUEST_CODE || requestCode == 4321)
                && resultCode == RESULT_OK) {
            // Marking this activity's own result OK lets whatever started the dashboard also learn
            // that data changed once the dashboard finishes.
            setResult(RESULT_OK);
            presenter.load();
        }
    }

    @OnClick(R.id.vignett_2)
    public void onVignette2Clicked() {
        DashboardResponse.Result.TableauDeBord dashboard = presenter.dashboard;
        // A null blocType is replaced in the shared dashboard object, so the toLowerCase call
        // below cannot throw; a missing dashboard also gives an empty type.
        if (dashboard != null && dashboard.blocType == null) {
            dashboard.blocType = "";
        }
        // For example "E-Facture" becomes "e-facture" and opens the e-invoice screen, "PUB-MENSU"
        // does nothing, and any other value, including the empty string, opens the simulator web
        // view.
        String blocType = dashboard == null ? "" : dashboard.blocType.toLowerCase();
        Activity activity = presenter.activity;
        Intent intent;
        if (blocType.equals("e-facture")) {
            intent = IntentFactory.getInstance().createEFactureIntent(presenter.activity);
        } else if (blocType.equals("pub-mensu")) {
            return;
        } else {
            // Newlines in the title string are turned into spaces, so a two-line vignette label
            // reads as one line in the web view title.
            intent = IntentFactory.getInstance().createWebviewIntent(presenter.activity,
                    presenter.activity.getString(R.string.simulation_vignette_assumption_activity).replace('\n', ' '),
                    UrlConstants.simulatorUrl);
        }
        activity.startActivity(intent);
    }

    /**
     * A hidden banner uses GONE, so it takes no layout space; the arrow shows only when hideArrow
     * is false.
     */
    public void setAlertBannerState(boolean displayBanner, boolean hideArrow) {
        alertBannerSection.setVisibility(displayBanner ? View.VISIBLE : View.GONE);
        alertBannerSection.arrow.setVisibility(hideArrow ? View.GONE : View.VISIBLE);
    }

    /**
     * The presenter calls this to restyle the second vignette: label text, background theme, text
     * color, image and its scaling, in that order.
     */
    public void updateVignette(@NonNull String text, @ColorInt int background, @ColorInt int textColor, Drawable image, ImageView.ScaleType scale) {
        vignetteView2.label.setText(text);
        vignetteView2.applyColorTheme(background);
        vignetteView2.label.setTextColor(textColor);
        vignetteView2.loadImage(image);
        vignetteView2.setImageScale(scale, 0);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer with animation; the activity itself finishes only when the
        // drawer is already shut.
        if (drawerLayout.isDrawerOpen(navigationComponent)) {
            drawerLayout.closeDrawer(Gravity.START, true);
        } else {
            super.onBackPressed();
        }
    }
}
