/*
 * Adds the AuthKey header and the current session token to each request through the client it is
 * added to, including TokenAuthenticator's refresh call.
 */
package app.network;

import app.util.SecurePrefs;

import com.obrazo.android.veolia.VeoliaApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {

    public static final AuthInterceptor instance = new AuthInterceptor();


    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();

        // The token is read per request, so a token stored after a refresh applies to the next
        // request; with none stored, the token header goes out empty.
        String token = SecurePrefs.getInstance (VeoliaApplication.appContext)
                .prefs.getString ("token_pref_key", null);

        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.header("AuthKey", "AUTH_KEY_PLACEHOLDER");
        requestBuilder.header("token", token != null ? token : "");

        return chain.proceed (requestBuilder.build());
    }
}
