/*
 * Handles a click on the contract header's back icon by finishing its ContractActivity.
 */
package app.ui2;

import android.view.View;

public final class ContractFinishClickListener implements View.OnClickListener {
    public final ContractActivity activity;

    public ContractFinishClickListener(ContractActivity contractActivity) {
        this.activity = contractActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
