/*
 * Holds an activity and a view together; CyroLixCallback uses the activity to hide progress and
 * the view to reach the web view.
 */
package app.cyrolix.presenter;

import app.cyrolix.CyroLixPresenterContract;
import app.cyrolix.CyroLixView;
import app.ui2.BaseActivity;

/**
 * Holds the activity and view used by CyroLixCallback.
 */
public class CyroLixPresenter implements CyroLixPresenterContract {
    public BaseActivity activity;
    public CyroLixView view;

    public CyroLixPresenter(BaseActivity activity, CyroLixView view) {
        this.activity = activity;
        this.view = view;
    }
}
