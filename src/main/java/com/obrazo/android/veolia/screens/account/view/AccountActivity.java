/*
 * Shows the account screen inside the contract container and routes taps on its three banners to
 * password change, e-invoicing or contract termination. onCreate adds the content layout, binds
 * the views, then creates an AccountPresenter, keeps it in presenter and asks it to display.
 * Termination is started for a result. When that result is RESULT_OK, loadContracts makes the same
 * presenter display again, which refreshes the screen.
 */
package com.obrazo.android.veolia.screens.account.view;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.account.AccountContract;
import app.account.AccountView;
import app.account.presenter.AccountPresenter;
import app.analytics.AnalyticsHelper;
import app.cache.ContractCache;
import app.support.IntentFactory;
import app.ui2.ContractActivity;

import com.obrazo.android.veolia.io.response.ContractResponse;
import com.obrazo.android.veolia.screens.terminatecontract.view.TerminateContractActivity;
import com.obrazo.android.veolia.screens.updatepassword.view.UpdatePasswordActivity;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.android.veolia.ui.sections.account.InfosSection;
import com.obrazo.android.veolia.ui.views.BannerView;
import com.obrazo.veolia.med.R;

/**
 * L'écran Compte.
 */
public class AccountActivity extends ContractActivity implements AccountView {
    /**
     * Code de requête de résiliation du contrat.
     */
    private static final int REQUEST_TERMINATE = 7822;

    /**
     * Assigned during ButterKnife.bind in onCreate, and null before that call.
     */
    @BindView(R.id.update_password_banner)
    public BannerView updatePassword;

    @BindView(R.id.efacture_banner)
    public BannerView eFactureBanner;

    @BindView(R.id.terminate_contract_banner)
    public BannerView terminateContract;

    @BindView(R.id.infos_section)
    public InfosSection infosSection;

    /**
     * Le presenter controlant la vue.
     */
    public AccountContract presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content layout must be added before ButterKnife.bind, because binding looks up each
        // required id in the decor view and fails on any id it cannot find.
        contractsComponent.headerTitle.setText(R.string.title_account_activity);
        contractsComponent.setContainerVisible(true);
        contractsComponent.addContent(R.layout.activity_sections_account);

        ButterKnife.bind(this, getWindow().getDecorView());

        // The activity is passed as both arguments. The presenter is kept in the field so that
        // loadContracts can reach it again later.
        AccountPresenter accountPresenter = new AccountPresenter(this, this);
        presenter = accountPresenter;
        AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance(accountPresenter.screen);
        analyticsHelper.firebaseAnalytics.setCurrentScreen(analyticsHelper.activity, "mon_compte", null);
        // display fills the screen on creation. loadContracts repeats the same call after a
        // successful termination.
        accountPresenter.display();
    }

    /**
     * Logs the tap first, then opens the password screen without waiting for a result.
     */
    @OnClick(R.id.update_password_banner)
    public void onUpdatePasswordClicked() {
        AnalyticsHelper.getInstance(this).firebaseAnalytics.logEvent("tap_modifier_mot_passe", null);

        startActivity(new Intent(this, UpdatePasswordActivity.class));
    }

    @OnClick(R.id.efacture_banner)
    public void onEFactureBannerClicked() {
        // The intent comes from IntentFactory. Unlike the other two banners, no analytics event is
        // logged here.
        startActivity(IntentFactory.getInstance().createEFactureIntent(this));
    }

    @OnClick(R.id.terminate_contract_banner)
    public void onTerminateContractClicked() {
        AnalyticsHelper.getInstance(this).firebaseAnalytics.logEvent("tap_resilier", null);

        // The cached contract must already be loaded, because a null result would throw on the
        // field read.
        ContractResponse.Result.AbonnementSimplifie contract = ContractCache.getInstance().getContract();
        boolean isResiliable = ContractCache.getInstance().getContract().isResiliable;

        // A resiliable contract opens the termination flow for a result. Otherwise a dialog shows
        // the contract's resiliableLabel and nothing is started.
        if (isResiliable) {
            startActivityForResult(new Intent(this, TerminateContractActivity.class), REQUEST_TERMINATE);
        } else {
            DialogBuilder dialogBuilder = new DialogBuilder(this);
            dialogBuilder.setMessageText(contract.resiliableLabel);
            dialogBuilder.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a termination that returns RESULT_OK reloads. A cancelled termination or another
        // request code changes nothing here.
        if (requestCode == REQUEST_TERMINATE && resultCode == RESULT_OK) {
            loadContracts();
        }
    }

    /**
     * The cast holds because onCreate always assigns an AccountPresenter to presenter.
     */
    @Override
    public void loadContracts() {
        ((AccountPresenter) presenter).display();
    }
}
