/*
 * Pairs an activity with a recovery view given at construction, keeping both as public fields with
 * no behaviour of their own.
 */
package app.recovery.model;

import app.recovery.RecoveryView;
import app.ui2.BaseActivity;

public class RecoveryModel {

    public BaseActivity activity;
    public RecoveryView view;

    public RecoveryModel(BaseActivity baseActivity, RecoveryView view) {
        this.activity = baseActivity;
        this.view = view;
    }
}
