package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.util.UrlConstants;

import j.v;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.net.CookieManager;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.BuiltInConverters;
import retrofit2.CallAdapter;
import retrofit2.CompletableFutureCallAdapterFactory;
import retrofit2.Converter;
import retrofit2.DefaultCallAdapterFactory;
import retrofit2.OptionalConverterFactory;
import retrofit2.Platform;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {


    public static ApiService service;


    static {

        // JSON API endpoint
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // All three fields get the same 20-second value. Util.checkDuration rejects a negative or
        // out-of-range duration before it is stored.
        clientBuilder.s_2 = Util.checkDuration("timeout", 20L, unit);
        clientBuilder.t = Util.checkDuration("timeout", 20L, unit);
        clientBuilder.u = Util.checkDuration("timeout", 20L, unit);

        // A CookieManager with no store keeps cookies in memory, so session cookies are shared by
        // all calls and lost when the process ends.
        JavaNetCookieJar cookieJar = new JavaNetCookieJar(new CookieManager());
        clientBuilder.cookieJar = cookieJar;

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Request line and status only, so tokens, keys and passwords stay out of the log
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
        loggingInterceptor.level = level;
        clientBuilder.c.add(loggingInterceptor);

        TokenAuthenticator tokenAuthenticator = new TokenAuthenticator();
        // OkHttp hands authentication challenges to TokenAuthenticator, which decides whether the
        // request is retried.
        clientBuilder.authenticator = tokenAuthenticator;

        clientBuilder.c.add(AuthInterceptor.instance);

        OkHttpClient okHttpClient = new  OkHttpClient (clientBuilder);

        Platform platform = Platform.PLATFORM;

        List<CallAdapter.Factory> callAdapterFactories = new ArrayList<> ();
        List<Converter.Factory> converterFactories = new ArrayList<> ();

        // Retrofit resolves each relative endpoint against this URL, e.g. "getActu/" becomes
        // <base>/ws_mobile/getActu/.
        String s = UrlConstants.baseUrl + "/ws_mobile/";

        Objects.requireNonNull(s, "baseUrl == null");
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        urlBuilder.d(null, s);
        HttpUrl httpUrl = urlBuilder.build();

        List<String> pathSegments = httpUrl.pathSegments;
        // Only a URL ending in "/" has an empty last segment. Without it, resolving a relative
        // path would drop "ws_mobile".
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }

        // serializeNulls writes null fields as JSON null instead of omitting them. setLenient lets
        // loosely formatted server JSON parse.
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .setLenient()
                .create();

        Objects.requireNonNull(gson, "gson == null");
        converterFactories.add(new GsonConverterFactory(gson));

        // On Android this executor hands callbacks to the main thread, so ApiCallback.onResponse
        // runs there.
        Executor callbackExecutor = platform.defaultCallbackExecutor();


        List<CallAdapter.Factory> callAdapterFactories2 = new ArrayList<>(callAdapterFactories);

        DefaultCallAdapterFactory defaultCallAdapterFactory = new DefaultCallAdapterFactory(callbackExecutor);

        if (platform.hasJava8Types) {
            callAdapterFactories2.addAll(Arrays.asList(CompletableFutureCallAdapterFactory.INSTANCE, defaultCallAdapterFactory));
        } else {
            callAdapterFactories2.addAll(Collections.singletonList(defaultCallAdapterFactory));
        }

        // The capacity matches the entries added below: built-in, Gson, plus Optional on Java 8
        // platforms, e.g. 3.
        List<Converter.Factory> converterFactories2 = new ArrayList<>(1 + converterFactories.size() + (platform.hasJava8Types ? 1 : 0));

        // Retrofit uses the first factory that accepts a type, so ResponseBody results such as
        // getInvoicePdf go to BuiltInConverters, never Gson.
        converterFactories2.add(new BuiltInConverters());
        converterFactories2.addAll(converterFactories);

        if (platform.hasJava8Types) {
            converterFactories2.add(OptionalConverterFactory.INSTANCE);
        }


        Retrofit retrofit = new Retrofit (okHttpClient
                , httpUrl,
                Collections.unmodifiableList(converterFactories2)
                , Collections.unmodifiableList(callAdapterFactories2)
                , callbackExecutor
                , false);

        //RETROFIT
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }

        // Walks ApiService and every interface it extends, rejecting any that declares type
        // parameters.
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

        // Retrofit is built with validateEagerly false, so this block is skipped and each method
        // is parsed on its first call.
        if (retrofit.validateEagerly) {
            Platform platform2 = Platform.PLATFORM;
            Method[] declaredMethods = ApiService.class.getDeclaredMethods();
            for (Method method : declaredMethods) {
                boolean isDefaultMethod = platform2.hasJava8Types && method.isDefault();
                if (!isDefaultMethod && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.loadServiceMethod(method);
                }
            }
        }

        Class[] interfaces = new Class[1];

        interfaces[0] = ApiService.class;

        ApiService instance = (ApiService)Proxy.newProxyInstance(ApiService.class.getClassLoader(), interfaces, new v(retrofit, ApiService.class));

        // service is assigned last, so it is set only after every step above succeeds. A throw
        // here makes ApiClient unusable for the rest of the process.
        service = instance;
    }
}
