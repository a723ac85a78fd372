/*
 * Keeps one stub server, the app client's dispatcher and a remembered offline port in static
 * fields that live for a whole Robolectric sandbox. start() must run before every other helper:
 * the first call creates the server and finds the dispatcher, and later calls drain the previous
 * test and reseed the server. settle and idleUntil advance the main looper in 10 ms polls, which
 * lets background HTTP answers arrive. nextStarted and next consume the app's started intents in
 * order, and login combines them to reach the dashboard.
 */
package testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.obrazo.android.veolia.screens.dashboard.view.DashboardActivity;
import com.obrazo.android.veolia.screens.identify.view.IdentifyActivity;
import com.obrazo.veolia.med.R;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.analytics.AnalyticsHelper;
import app.network.ApiClient;
import app.cache.BillingInfoCache;
import app.cache.ContractCache;
import app.cache.CustomerCache;
import app.util.SecurePrefs;
import stub.host.AndroidKeyStoreStandIn;
import stub.host.AppStart;
import stub.host.PlayStoreReviewService;
import stub.server.StubServer;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The tests' host: starts the stub server (one per Robolectric sandbox, seeded again for each
 * test) and points the app at it, installs the host stand-ins, empties the app's singletons as a
 * new process would, and waits for the network the way a person waits for a screen. It holds no
 * app logic.
 */
public final class TestHost {
    /** The seeded customer with two contracts (3000101 remote-read, 3000102 not). */
    public static final String CLIENT = "1000001";
    public static final String PASSWORD = "Lilas2024!";

    /**
     * Only the first start in a sandbox creates this server and points the app at it.
     */
    private static StubServer server;
    /** The dispatcher of the app's HTTP client, which runs its calls. */
    private static Dispatcher dispatcher;
    /** The server's port while it is off the network, else 0. */
    private static int offlinePort;

    private TestHost() {
    }

    /** Call first in each test (in @Before). */
    public static StubServer start() throws IOException {
        // The phone's VM: Retrofit then answers its callbacks on the main thread, as on a phone.
        System.setProperty("java.vm.name", "Dalvik");
        AndroidKeyStoreStandIn.install();
        PlayStoreReviewService.install(RuntimeEnvironment.getApplication());
        // A phone starts the manifest's providers before the app; Robolectric does not.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.obrazo.veolia.med.firebaseinitprovider");
        }
        // After goOffline the server restarts on its old port, because the app is pointed at a
        // server only once. Since server is still non-null, the else branch below then drains the
        // last test's calls and reseeds the data.
        if (offlinePort != 0) {
            server = StubServer.start(offlinePort);
            offlinePort = 0;
        }
        // Port 0 lets the system choose a free port.
        if (server == null) {
            server = StubServer.start(0);
            AppStart.pointAppAt(server);
            dispatcher = findDispatcher();
        } else {
            // The drain comes before the reset, so a late answer from the last test cannot change
            // the freshly seeded data.
            dropLastTestsCalls();
            server.reset();
        }
        // The caches are cleared after the drain, so a finishing call cannot refill one that the
        // new test expects to be empty.
        SecurePrefs.instance = null;
        CustomerCache.instance = null;
        ContractCache.instance = null;
        BillingInfoCache.instance = null;
        AnalyticsHelper.instance = null;
        return server;
    }

    /**
     * Lets the calls the last test left running finish against its data and answer, then drops
     * the screens they open, so nothing of that test reaches this one.
     */
    private static void dropLastTestsCalls() {
        settle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static Dispatcher findDispatcher() {
        try {
            // ApiClient.service is a Retrofit proxy. Its invocation handler keeps the Retrofit
            // instance in a field, found here by type and not by name, and its call factory is
            // cast to OkHttpClient to reach the dispatcher.
            InvocationHandler handler = Proxy.getInvocationHandler(ApiClient.service);
            for (Field field : handler.getClass().getDeclaredFields()) {
                if (field.getType() == Retrofit.class) {
                    field.setAccessible(true);
                    return ((OkHttpClient) ((Retrofit) field.get(handler)).callFactory()).dispatcher();
                }
            }
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test at once, instead of leaving settle without a
            // dispatcher.
            throw new AssertionError(e);
        }
        throw new AssertionError("no Retrofit behind ApiClient.service");
    }

    /** Runs the main looper until every call of the app has answered and been handled. */
    public static void settle() {
        // Both conditions are needed: a call can finish on a network thread and post its callback
        // to the looper, so a zero running count alone could miss answers not yet handled.
        idleUntil(() -> dispatcher.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Takes the server off the network, as a phone loses its signal; the next start() brings it back. */
    public static void goOffline() {
        // The port is kept so that start() binds the same address the app already uses.
        offlinePort = server.port();
        server.stop();
    }

    public static StubServer server() {
        return server;
    }

    /** Runs the main looper, letting the network answer, until the condition holds (10 s at most). */
    public static void idleUntil(BooleanSupplier condition) {
        // The deadline is wall-clock time because answers come from real threads. The condition is
        // tested after each idle pass, so one already true returns after a single pass.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The short sleep gives background threads time to progress between passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** What a URL the app opens answers: its HTTP status, a space, then its body. */
    public static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // getInputStream throws IOException for error statuses, so only successful answers come
        // back as a string.
        try (InputStream in = connection.getInputStream()) {
            return connection.getResponseCode() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Waits for the next activity the app starts and returns its intent. */
    public static Intent nextStarted() {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so the lambda keeps it in a
        // one-element array, since a lambda cannot assign a local variable.
        idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits for the next activity the app starts, checks its type and creates it as the system would. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built with the started intent so that its extras reach it; settle then
        // lets its first calls answer before it is returned.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Signs in through the login screen and returns the dashboard it opens. */
    public static DashboardActivity login(String client, String password) {
        IdentifyActivity login = Robolectric.buildActivity(IdentifyActivity.class).setup().get();
        login.identifierInput.input.setText(client);
        login.passwordInput.input.setText(password);
        // A failed sign-in starts no dashboard, so next either times out after 10 s or fails its
        // class check.
        login.findViewById(R.id.connect_button).performClick();
        return next(DashboardActivity.class);
    }

    public static DashboardActivity login() {
        return login(CLIENT, PASSWORD);
    }
}
