/*
 * Holds the activity and identify view; IdentifyCountDownTimer reads the activity to check
 * preferences and start the next screen.
 */
package app.identify.presenter;

import app.identify2.IdentifyContract;
import app.identify2.IdentifyPresenterContract;
import app.ui2.BaseActivity;

public class IdentifyPresenter implements IdentifyPresenterContract {
    public BaseActivity activity;
    public IdentifyContract view;

    public IdentifyPresenter(BaseActivity activity, IdentifyContract view) {
        this.activity = activity;
        this.view = view;
    }
}
