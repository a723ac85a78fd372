/*
 * Handles a tap on one contract row: when the tapped subscription differs from the one shown, it
 * logs an analytics event, saves the choice in ContractCache, redraws and collapses the list,
 * shows the new contract's details and asks the activity to reload contracts. The adapter's
 * listener is cast to ContractsComponent and its context to ContractActivity, so the row must sit
 * inside that component and activity.
 */
package app.contracts;

import android.app.Activity;
import android.view.View;

import app.analytics.AnalyticsHelper;
import app.cache.ContractCache;
import app.ui2.ContractActivity;

import com.obrazo.android.veolia.io.response.ContractResponse;
import com.obrazo.android.veolia.ui.components.ContractsComponent;

public final class ContractClickListener implements View.OnClickListener {
    public final ContractsAdapter.ContractViewHolder viewHolder;
    public final ContractResponse.Result.AbonnementSimplifie subscription;

    public ContractClickListener(ContractsAdapter.ContractViewHolder viewHolder, ContractResponse.Result.AbonnementSimplifie subscription) {
        this.viewHolder = viewHolder;
        this.subscription = subscription;
    }

    @Override
    public void onClick(View view) {
        ContractsComponent listener = (ContractsComponent) viewHolder.getOwnerAdapter().listener;
        // Select contract
        ContractActivity context = (ContractActivity) listener.getContext();
        String contractNumberContent = context.contractsComponent.getContractNumberContent();
        // Nothing happens when the shown number text is empty, when the subscription has no
        // number, or when the text already contains that number; for example, shown text Contract
        // 12345 and a tapped number 12345 count as the same contract.
        boolean otherContract = !contractNumberContent.isEmpty()
                && subscription.subscriptionNumber != null
                && !contractNumberContent.contains(subscription.subscriptionNumber);
        if (otherContract) {
            AnalyticsHelper.getInstance((Activity) listener.getContext()).firebaseAnalytics.logEvent("tap_select_contrat", null);

            ContractCache.getInstance().saveContract(listener.getContext(), subscription);
            // The cache is saved before the redraw because ContractsAdapter's bind reads the
            // cached contract to decide which row to highlight.
            if (listener.contractRecyclerView.getAdapter() != null) {
                listener.contractRecyclerView.getAdapter().notifyDataSetChanged();
            }
            listener.toggleContractList(false);
            // Show selected contract
            listener.setContractInfo(
                    subscription.subscriptionNumber,
                    subscription.name,
                    subscription.formatAddress(),
                    subscription.isTerminated);
            // Refresh contracts
            if (listener.getContext() instanceof ContractActivity) {
                ((ContractActivity) listener.getContext()).loadContracts();
            }
        }
    }
}
