/*
 * Handles the news request for the login screen by pushing the news title and link into the alert
 * banner of the presenter's view, cast to IdentifyActivity. A click listener is attached only when
 * a non-empty link exists.
 */
package app.identify.impl;

import app.identify.listeners.IdentifyNavigationListener;
import app.network.ApiCallback;

import com.obrazo.android.veolia.io.response.ActuResponse;
import com.obrazo.android.veolia.screens.identify.view.IdentifyActivity;

import retrofit2.Response;

/**
 * Fills the login screen's alert banner from the news response; onError deliberately leaves the
 * banner untouched.
 */
public class ActuLoadCallback extends ApiCallback<ActuResponse> {

    public final IdentifyPresenterImpl presenter;

    public ActuLoadCallback(IdentifyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Response<ActuResponse> response) {}

    @Override
    public void onSuccess(Response<ActuResponse> response) {
        // Each level of the body is null-checked. If any level is missing, the banner gets false
        // and true, the same as a null title with no link.
        if (response.body().result != null
                && response.body().result.actu != null
                && response.body().result.actu.actualite != null) {
            // Worked case: title "A" with link "" attaches no listener and later passes true and
            // true to updateAlertBanner.
            String title = response.body().result.actu.actualite.title;
            String link = response.body().result.actu.actualite.url;
            ((IdentifyActivity)presenter.view).alertBannerSection.setTitle(title);
            // A null or empty link sets nothing, so any listener set earlier on the banner stays
            // in place.
            if (link != null && !link.isEmpty()) {
                ((IdentifyActivity)presenter.view).alertBannerSection.setOnClickListener(new IdentifyNavigationListener((IdentifyActivity)presenter.view,title,link));
            }
            ((IdentifyActivity)presenter.view).updateAlertBanner((title != null && !title.isEmpty()), (link == null || link.isEmpty()));
        } else {
            ((IdentifyActivity)presenter.view).updateAlertBanner(false, true);
        }
    }
}
