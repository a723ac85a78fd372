/*
 * Builds a screen around a ContractsComponent that shows the contract currently held in
 * ContractCache. onCreate finds the component, makes its header icon finish the activity and fills
 * it from the cache. onResume compares the number shown with the cached contract and calls
 * loadContracts when they differ. Back first closes an expanded contract list and only then leaves
 * the screen.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;

import app.cache.ContractCache;
import app.contracts.ContractsAdapter;

import com.obrazo.android.veolia.io.response.ContractResponse;
import com.obrazo.android.veolia.ui.components.ContractsComponent;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.obrazo.veolia.med.R;

import java.util.List;

public abstract class ContractActivity extends BaseActivity {
    public ContractsComponent contractsComponent;

    public abstract void loadContracts();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_contract_default;
    }

    /**
     * Back first collapses an expanded contract sheet. Only otherwise does it fall through to
     * super.onBackPressed().
     */
    @Override
    public void onBackPressed() {
        ContractsComponent contractsComponent = this.contractsComponent;
        // state 3: the contract list sheet is expanded
        if (contractsComponent != null && contractsComponent.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            this.contractsComponent.toggleContractList(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        ContractsComponent contractsComponent = this.contractsComponent;
        // The component is set in onCreate, which runs before onResume.
        String contractNumber = contractsComponent.getContractNumberContent();
        // The display is refreshed from the cache after the displayed number is read, so a
        // contract chosen on another screen shows as a change below.
        this.refreshContract();
        ContractResponse.Result.AbonnementSimplifie abonnementSimplifie = ContractCache.getInstance().getContract();
        boolean contractChanged = false;
        // No reload happens when nothing is shown yet or the cache has no contract. The check uses
        // contains, so shown "12345" against a cached "12345" means no change, while a cached
        // "67890" triggers loadContracts.
        if (!contractNumber.isEmpty() && abonnementSimplifie != null) {
            contractChanged = !contractNumber.contains(abonnementSimplifie.subscriptionNumber);
        }
        if (contractChanged) {
            this.loadContracts();
        }
    }

    /**
     * Does nothing when the cache has no contract. The chevron and the contract picker are set
     * only for two or more contracts; with fewer, they keep whatever state they had before.
     */
    public void refreshContract() {
        ContractResponse.Result.AbonnementSimplifie abonnementSimplifie = ContractCache.getInstance().getContract();
        if (abonnementSimplifie != null) {
            ContractsComponent contractsComponent = this.contractsComponent;
            String subscriptionNumber = abonnementSimplifie.subscriptionNumber;
            String name = abonnementSimplifie.name;
            String address = abonnementSimplifie.formatAddress();
            boolean terminated = abonnementSimplifie.isTerminated;
            contractsComponent.setContractInfo(subscriptionNumber, name, address, terminated);
            List<ContractResponse.Result.AbonnementSimplifie> contracts = ContractCache.getInstance().contracts;
            if (contracts != null && contracts.size() > 1) {
                // Only the chevron's first child is made visible.
                contractsComponent.chevronImage.getChildAt(0).setVisibility(View.VISIBLE);
                contractsComponent.contractRecyclerView.setAdapter(new ContractsAdapter(contractsComponent.getContext(), contracts, contractsComponent));
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.contractsComponent = (ContractsComponent)this.findViewById(R.id.contract_component);
        this.contractsComponent.setStartHeaderIcon(R.drawable.ic_back_contract, new ContractFinishClickListener(this));
        this.refreshContract();
    }
}
