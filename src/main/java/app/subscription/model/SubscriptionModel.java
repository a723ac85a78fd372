/*
 * Pairs an activity with a subscription view given at construction, storing both as public fields
 * with no behaviour of their own.
 */
package app.subscription.model;

import app.subscription.SubscriptionView;
import app.ui2.BaseActivity;

public class SubscriptionModel {

    public BaseActivity activity;
    public SubscriptionView view;

    public SubscriptionModel(BaseActivity baseActivity, SubscriptionView view) {
        this.activity = baseActivity;
        this.view = view;
    }
}
