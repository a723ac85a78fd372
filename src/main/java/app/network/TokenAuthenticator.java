package app.network;

import android.content.Context;

import app.util.ActionTracker;
import app.util.SecurePrefs;

import com.obrazo.android.veolia.VeoliaApplication;
import com.obrazo.android.veolia.io.body.ConnectRefreshBody;
import com.obrazo.android.veolia.io.response.CustomerResponse;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * OkHttp calls authenticate after a 401. A returned request is retried, while null stops retrying
 * and delivers the 401. Requests rejected together refresh one at a time: each after the first
 * retries with the token the first stored.
 */
public class TokenAuthenticator implements Authenticator {

    @Override
    public synchronized Request authenticate(Route route, Response response) throws IOException {

        Context context = VeoliaApplication.appContext;

        // Another request refreshed the token since this one was sent: retry with that token.
        String token = SecurePrefs.getInstance (context).prefs.getString ("token_pref_key", null);
        if (token != null && !token.equals (response.request().header("token"))) {
            return response.request().newBuilder().header("token", token).build();
        }

        String refreshToken = SecurePrefs.getInstance (context)
                .prefs.getString ("refresh_token_pref_key", null);

        // With no stored refresh token, or a non-2xx refresh reply, control falls through to
        // onRefreshFailed and null.
        if (refreshToken != null) {
            // Runs synchronously on the thread handling the 401. An IOException here propagates
            // out without calling onRefreshFailed.
            retrofit2.Response<CustomerResponse> connectResponse = ApiClient.service
                    .connectRefresh (new ConnectRefreshBody (refreshToken)).execute ();

            if (connectResponse.isSuccessful()) {
                // Both tokens are committed before the retry, so AuthInterceptor reads the new
                // token on later requests.
                SecurePrefs.getInstance (context).getEditor ().putString ("token_pref_key"
                        , connectResponse.body().token).commit ();

                SecurePrefs.getInstance (context).getEditor ().putString ("refresh_token_pref_key"
                        , connectResponse.body().refreshToken).commit ();

                // Add new header to rejected request and retry it. The retry reuses the rejected
                // request's url, method, body and tags, with the new token applied.
                return response.request().newBuilder()
                        .header("token", connectResponse.body().token)
                        .build();
            }
        }

        // Unable to refresh token
        ActionTracker.getInstance().onRefreshFailed(context);
        return null;
    }
}
