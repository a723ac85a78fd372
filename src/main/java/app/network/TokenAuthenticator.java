package app.network;

import android.content.Context;

import app.util.ActionTracker;
import app.util.SecurePrefs;

import com.obrazo.android.veolia.VeoliaApplication;
import com.obrazo.android.veolia.io.body.ConnectRefreshBody;
import com.obrazo.android.veolia.io.response.CustomerResponse;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.EmptyMap;
import okhttp3.Authenticator;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.internal.Util;

/**
 * OkHttp calls authenticate after a 401. A returned request is retried, while null stops retrying
 * and delivers the 401.
 */
public class TokenAuthenticator implements Authenticator {

    @Override
    public Request authenticate(Route route, Response response) throws IOException {

        Context context = VeoliaApplication.appContext;

        String refreshToken = SecurePrefs.get (context)
                .preferences.getString ("refresh_token_pref_key", null);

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
                SecurePrefs.get (context).editor ().putString ("token_pref_key"
                        , connectResponse.body.token).commit ();

                SecurePrefs.get (context).editor ().putString ("refresh_token_pref_key"
                        , connectResponse.body.refreshToken).commit ();

                // Add new header to rejected request and retry it
                Request request = response.request;
                new LinkedHashMap<>();
                HttpUrl url = request.url;
                String method = request.method;
                RequestBody body = request.body;
                Map tags;
                if (request.tags.isEmpty()) {
                    tags = new LinkedHashMap<>();
                } else {
                    tags = new LinkedHashMap<>(request.tags);
                }
                Headers.Builder headersBuilder = request.headers.newBuilder();
                String newToken = connectResponse.body.token;
                Headers.Companion companion = Headers.Companion;
                // An illegal header name or token value throws here instead of building a
                // malformed request.
                companion.checkName("token");
                companion.checkValue(newToken, "token");
                headersBuilder.d("token");
                headersBuilder.b("token", newToken);
                if (url == null) {
                    throw new IllegalStateException("url == null");
                }
                Headers headers = headersBuilder.build();
                byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
                Map immutableTags;
                if (tags.isEmpty()) {
                    immutableTags = EmptyMap.INSTANCE;
                } else {
                    immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
                }
                // The retry reuses the rejected request's url, method, body and tags, with its
                // headers copied and the new token applied.
                return new Request(url, method, headers, body, immutableTags);
            }
        }

        // Unable to refresh token
        ActionTracker.getInstance().onRefreshFailed(context);
        return null;
    }
}
