/*
 * Builds, once, the Retrofit proxy held in the static service field. The static block runs on
 * first use of the class. It configures OkHttp with timeouts, cookies, logging, the token
 * authenticator and the auth interceptor, then binds Retrofit to the web-service path with Gson.
 * An exception here surfaces as ExceptionInInitializerError, and later uses of the class fail with
 * NoClassDefFoundError.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.util.UrlConstants;

import java.net.CookieManager;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {


    public static ApiService service;


    static {

        // JSON API endpoint
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // All three timeouts get the same 20-second value.
        clientBuilder.connectTimeout(20L, unit);
        clientBuilder.readTimeout(20L, unit);
        clientBuilder.writeTimeout(20L, unit);

        // Cookies from one response are kept in memory by this CookieManager and sent with later
        // requests to the same host.
        JavaNetCookieJar cookieJar = new JavaNetCookieJar(new CookieManager());
        clientBuilder.cookieJar(cookieJar);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Request line and status only, so tokens, keys and passwords stay out of the log
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
        loggingInterceptor.setLevel(level);
        clientBuilder.addInterceptor(loggingInterceptor);

        TokenAuthenticator tokenAuthenticator = new TokenAuthenticator();
        clientBuilder.authenticator(tokenAuthenticator);

        // Application interceptors run in the order added, so the logger sees each request before
        // AuthInterceptor sets its headers.
        clientBuilder.addInterceptor(AuthInterceptor.instance);

        OkHttpClient okHttpClient = clientBuilder.build();

        String s = UrlConstants.baseUrl + "/ws_mobile/";

        HttpUrl httpUrl = HttpUrl.get(s);

        List<String> pathSegments = httpUrl.pathSegments();
        // The string ends in ws_mobile/, which leaves an empty last segment. Without the trailing
        // slash, Retrofit would resolve relative endpoints against the parent path and drop
        // ws_mobile.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }

        // serializeNulls writes null body fields as JSON null instead of omitting them, and
        // setLenient accepts JSON that the strict parser would reject.
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .setLenient()
                .create();

        // On Android Retrofit hands callbacks to the main thread, so ApiCallback.onResponse runs
        // there. ResponseBody results such as getInvoicePdf go to the built-in converters, never
        // Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(httpUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        //RETROFIT
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }

        // Breadth-first walk over ApiService and every interface it extends; a generic declaration
        // anywhere in that tree stops start-up.
        ArrayDeque arrayDeque = new ArrayDeque(1);
        arrayDeque.add(ApiService.class);
        while (!arrayDeque.isEmpty()) {

            Class cls = (Class) arrayDeque.removeFirst();
            if (cls.getTypeParameters().length != 0) {
                StringBuilder sb = new StringBuilder("Type parameters are unsupported on ");
                sb.append(cls.getName());
                if (cls != ApiService.class) {
                    sb.append(" which is an interface of ");
                    sb.append(ApiService.class.getName());
                }
                throw new IllegalArgumentException(sb.toString());
            }
            Collections.addAll(arrayDeque, cls.getInterfaces());
        }

        ApiService instance = retrofit.create(ApiService.class);

        service = instance;
    }
}
