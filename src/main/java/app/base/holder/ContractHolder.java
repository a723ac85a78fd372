/*
 * Holds one ActivityContract reference; the activity passed to the constructor is not kept.
 */
package app.base.holder;

import app.base.ActivityContract;
import app.ui2.BaseActivity;

public class ContractHolder {
    public ActivityContract contract;
    public ContractHolder(BaseActivity baseActivity, ActivityContract contract) {
        this.contract = contract;
    }
}
