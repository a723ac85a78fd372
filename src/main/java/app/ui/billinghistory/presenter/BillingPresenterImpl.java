/*
 * Holds the activity used for progress and dialogs, and the billing view that the history callback
 * casts to fill the list.
 */
package app.ui.billinghistory.presenter;

import app.ui.billinghistory.BillingActivityContract;
import app.ui.billinghistory.BillingPresenter;
import app.ui2.BaseActivity;

public class BillingPresenterImpl implements BillingPresenter
{
  public BaseActivity activity;
  public BillingActivityContract view;

  public BillingPresenterImpl(BaseActivity activity, BillingActivityContract view)
  {
    this.activity = activity;
    this.view = view;
  }
}
