package app.cyrolix.presenter;

import app.cyrolix.CyroLixPresenterContract;
import app.cyrolix.CyroLixView;
import app.ui2.BaseActivity;

/**
 * Holds the activity and view used by CyroLixCallback.
 */
public class CyroLixPresenter implements CyroLixView {
    public BaseActivity client;
    public CyroLixPresenterContract view;

    public CyroLixPresenter(BaseActivity client, CyroLixPresenterContract view) {
        this.client = client;
        this.view = view;
    }
}
