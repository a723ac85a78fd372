package app.cyrolix.presenter;

import com.obrazo.android.veolia.io.response.CyroLixResponse;
import com.obrazo.android.veolia.screens.cyrolix.view.CyroLixActivity;

import j.d_2;
import j.f_2;
import j.u;

/**
 * Handles the smart-assumption page request.
 */
public class CyroLixCallback implements f_2<CyroLixResponse> {
    public final CyroLixPresenter owner;

    public CyroLixCallback(CyroLixPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void a(d_2<CyroLixResponse> call, u<CyroLixResponse> response) {
        // Progress is hidden first, so it goes off on every path.
        owner.client.toggleProgress(null, false);

        // When a() is false, nothing loads.
        if (!response.a()) {
            return;
        }

        CyroLixResponse result = response.b;
        // Requires the view to be a CyroLixActivity.
        String url = result.page.url;
        ((CyroLixActivity) owner.view).webviewFragment.webView.loadUrl(url);
    }

    /**
     * The Throwable path only hides progress.
     */
    @Override
    public void b(d_2 call, Throwable t) {
        owner.client.toggleProgress(null, false);
    }
}
