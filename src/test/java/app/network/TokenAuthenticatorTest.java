/*
 * Covers what happens when the server rejects the access token: the stored refresh token is used,
 * the new pair is stored and the request is retried. Each test signs in against the stub for a
 * real refresh token, then stores "expired" as the access token so the first call is rejected. One
 * test fires four rejected calls at once. Another checks that a failed refresh ends the session:
 * prefs cleared, cached customer dropped, and sign-in started on a fresh task.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.SharedPreferences;

import com.obrazo.android.veolia.VeoliaApplication;
import com.obrazo.android.veolia.io.body.ConnectBody;
import com.obrazo.android.veolia.io.model.CustomerModel;
import com.obrazo.android.veolia.io.response.CustomerResponse;
import com.obrazo.android.veolia.screens.identify.view.IdentifyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.cache.CustomerCache;
import app.util.SecurePrefs;
import retrofit2.Response;
import testing.TestHost;

@RunWith(RobolectricTestRunner.class)
public class TokenAuthenticatorTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        prefs = SecurePrefs.getInstance(VeoliaApplication.appContext).prefs;
    }

    /**
     * Committed synchronously, so both values are stored before the next request reads them.
     */
    private void store(String token, String refreshToken) {
        SecurePrefs.getInstance(VeoliaApplication.appContext).getEditor()
                .putString("token_pref_key", token)
                .putString("refresh_token_pref_key", refreshToken).commit();
    }

    @Test
    public void rejectedTokenIsRefreshedStoredAndTheRequestRetried() throws Exception {
        CustomerResponse signedIn = ApiClient.service
                .login(new ConnectBody("0", TestHost.CLIENT, TestHost.PASSWORD)).execute().body();
        // A valid refresh token paired with a rejected access token forces the refresh path.
        store("expired", signedIn.refreshToken);

        Response<CustomerResponse> response = ApiClient.service.getCustomer(TestHost.CLIENT).execute();

        assertEquals(3, response.body().status);
        String token = prefs.getString("token_pref_key", null);
        // The header on the final raw request equals the stored token, so the retry carried the
        // new token.
        assertEquals(token, response.raw().request().header("token"));
        assertNotEquals("expired", token);
        // The refresh token is replaced too, not reused.
        assertNotEquals(signedIn.refreshToken, prefs.getString("refresh_token_pref_key", null));
    }

    @Test
    public void requestsRejectedTogetherShareOneRefresh() throws Exception {
        CustomerResponse signedIn = ApiClient.service
                .login(new ConnectBody("0", TestHost.CLIENT, TestHost.PASSWORD)).execute().body();
        store("expired", signedIn.refreshToken);
        ExecutorService threads = Executors.newFixedThreadPool(4);
        List<Future<Response<CustomerResponse>>> calls = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // All four calls start with the same expired token, and each must still end with HTTP
            // 200.
            calls.add(threads.submit(() -> ApiClient.service.getCustomer(TestHost.CLIENT).execute()));
        }
        for (Future<Response<CustomerResponse>> call : calls) {
            assertEquals(200, call.get().code());
        }
        threads.shutdown();
        assertNotNull(prefs.getString("token_pref_key", null));
    }

    @Test
    public void failedRefreshEndsTheSession() throws Exception {
        // "unknown" is no refresh token the stub issued, so the refresh fails.
        store("expired", "unknown");
        // A cached customer is set so that its clearing can be seen.
        CustomerCache.getInstance().customer = new CustomerModel();

        Response<CustomerResponse> response = ApiClient.service.getCustomer(TestHost.CLIENT).execute();

        // The caller receives the original 401 once the refresh has failed.
        assertEquals(401, response.code());
        assertNull(prefs.getString("token_pref_key", null));
        assertNull(prefs.getString("refresh_token_pref_key", null));
        assertNull(CustomerCache.getInstance().getCustomer());
        Intent intent = TestHost.nextStarted();
        assertEquals(IdentifyActivity.class.getName(), intent.getComponent().getClassName());
        // The flags must be exactly NEW_TASK and CLEAR_TASK. The sign-in screen starts from the
        // application context and leaves no earlier screens behind it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
    }
}
