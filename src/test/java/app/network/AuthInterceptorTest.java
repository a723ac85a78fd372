/*
 * Sends requests through an OkHttp client whose first interceptor is AuthInterceptor.instance and
 * whose last one records the request and answers 200 itself. The test thus sees the headers
 * exactly as AuthInterceptor left them. Each request starts with a token header of "stale", to
 * check that the stored token replaces it rather than adding a second one.
 */
package app.network;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.obrazo.android.veolia.VeoliaApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.SecurePrefs;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import testing.TestHost;

@RunWith(RobolectricTestRunner.class)
public class AuthInterceptorTest {
    private Request sent;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor.instance)
            .addInterceptor(chain -> {
                sent = chain.request();
                return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200)
                        .message("OK").body(ResponseBody.create(null, "")).build();
            })
            .build();

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    private Request send() throws Exception {
        client.newCall(new Request.Builder().url("http://127.0.0.1/ws_mobile/getActu/")
                .header("token", "stale").build()).execute();
        return sent;
    }

    @Test
    public void everyRequestCarriesTheAppKeyAndTheStoredToken() throws Exception {
        Request request = send();
        // With no stored token, the token header is sent empty rather than left out.
        assertEquals("AUTH_KEY_PLACEHOLDER", request.header("AuthKey"));
        assertEquals("", request.header("token"));

        Context context = VeoliaApplication.appContext;
        SecurePrefs.getInstance(context).getEditor().putString("token_pref_key", "T1").commit();
        request = send();
        // A single token header proves the stored value replaced "stale" instead of being added
        // next to it.
        assertEquals(1, request.headers("token").size());
        assertEquals("T1", request.header("token"));
    }
}
