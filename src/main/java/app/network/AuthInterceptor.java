package app.network;

import app.util.SecurePrefs;

import com.obrazo.android.veolia.VeoliaApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class AuthInterceptor implements Interceptor {

    public static final AuthInterceptor instance = new AuthInterceptor();


    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {

        ApiService service = ApiClient.service;

        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request;

        // The token is read on every request, so one saved by TokenAuthenticator applies to the
        // next call. With none stored, an empty string is passed instead of null.
        String token = SecurePrefs.get (VeoliaApplication.appContext)
                .preferences.getString ("token_pref_key", null);

        Request.Builder requestBuilder = new Request.Builder(request);
        requestBuilder.b("AuthKey", "AUTH_KEY_PLACEHOLDER");
        requestBuilder.b("token", token != null ? token : "");
        requestBuilder.method(request.method, request.body);

        return realChain.proceed (requestBuilder.build());
    }
}
