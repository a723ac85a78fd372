/*
 * Retrofit callback that finishes a CyroLix page request. On any response or failure it hides the
 * owner activity's progress indicator, and on a successful response it loads the returned page URL
 * into the web view of the owner's view. The presenter must hold a view that is a CyroLixActivity,
 * or the cast fails.
 */
package app.cyrolix.presenter;

import com.obrazo.android.veolia.io.response.CyroLixResponse;
import com.obrazo.android.veolia.screens.cyrolix.view.CyroLixActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CyroLixCallback implements Callback<CyroLixResponse> {
    public final CyroLixPresenter owner;

    public CyroLixCallback(CyroLixPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<CyroLixResponse> call, Response<CyroLixResponse> response) {
        // Progress is hidden before the success check, so it also ends for HTTP error codes.
        owner.activity.toggleProgress(null, false);

        // When isSuccessful() is false, nothing loads.
        if (!response.isSuccessful()) {
            return;
        }

        CyroLixResponse result = response.body();
        // Requires the view to be a CyroLixActivity.
        String url = result.page.url;
        ((CyroLixActivity) owner.view).webviewFragment.webView.loadUrl(url);
    }

    @Override
    public void onFailure(Call<CyroLixResponse> call, Throwable t) {
        owner.activity.toggleProgress(null, false);
    }
}
