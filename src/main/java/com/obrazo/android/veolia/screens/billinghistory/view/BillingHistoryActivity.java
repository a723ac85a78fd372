/*
 * Lists the account's billing operations. onCreate binds the RecyclerView, creates
 * BillingPresenterImpl, logs the screen name, sets a vertical layout manager and shows the
 * progress indicator. It then requests the operations for the current contract's subscription
 * number; BillingHistoryCallback, which holds the presenter, receives the response. The screen has
 * no action button.
 */
package com.obrazo.android.veolia.screens.billinghistory.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.analytics.AnalyticsHelper;
import app.cache.ContractCache;
import app.ui.billinghistory.BillingActivityContract;
import app.ui.billinghistory.BillingPresenter;
import app.ui.billinghistory.presenter.BillingHistoryCallback;
import app.ui.billinghistory.presenter.BillingPresenterImpl;
import app.network.ApiClient;
import app.ui2.BaseActivity;
import app.ui2.BaseTitleActivity;

import com.obrazo.veolia.med.R;

public class BillingHistoryActivity extends BaseTitleActivity implements BillingActivityContract {

    @BindView(R.id.billing_recycler_view)
    public RecyclerView recyclerView;

    /**
     * Created in onCreate; the callback and this activity share it.
     */
    public BillingPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this, getWindow().getDecorView());
        BillingPresenterImpl presenterImpl = new BillingPresenterImpl(this, this);
        presenter = presenterImpl;
        AnalyticsHelper analytics = AnalyticsHelper.getInstance(presenterImpl.activity);
        analytics.firebaseAnalytics.setCurrentScreen(analytics.activity, "liste_operations", null);
        // The presenter's view is cast back to this activity to reach the bound RecyclerView, so
        // bind must run first.
        BillingHistoryActivity view = (BillingHistoryActivity) presenterImpl.view;
        view.recyclerView.setLayoutManager(new LinearLayoutManager(view));
        // The progress indicator is shown before the request starts.
        presenterImpl.activity.toggleProgress(null, true);
        BaseActivity activity = presenterImpl.activity;
        // getContract() must return a contract here, or reading subscriptionNumber throws.
        String subscriptionNumber = ContractCache.getInstance().getContract().subscriptionNumber;
        // executeTask runs the operations call and passes the outcome to the callback, which has
        // access to the presenter and its activity.
        activity.executeTask(ApiClient.service.getOperations(subscriptionNumber),
                new BillingHistoryCallback(presenterImpl));
    }

    @Override
    public int getBodyLayoutResId() {
        return R.layout.activity_billing_history;
    }

    @Override
    public void onButtonClick() {
        // This screen has no action button.
    }

    @Override
    public String getButtonLabel() {
        // Returns no label, which matches the empty onButtonClick.
        return null;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.title_billing_history_activity);
    }
}
