/*
 * Checks the ActionTracker singleton's helpers. Numbers and amounts are formatted the French way.
 * Date helpers answer null or false on input that does not parse, and unit labels are built for
 * values or axes. logout ends the server session and opens sign-in.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obrazo.android.veolia.VeoliaApplication;
import com.obrazo.android.veolia.io.body.ConnectBody;
import com.obrazo.android.veolia.io.body.ConnectRefreshBody;
import com.obrazo.android.veolia.io.response.CustomerResponse;
import com.obrazo.android.veolia.screens.identify.view.IdentifyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.network.ApiClient;
import testing.TestHost;

@RunWith(RobolectricTestRunner.class)
public class ActionTrackerTest {
    private final ActionTracker tracker = ActionTracker.getInstance();

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    @Test
    public void numbersAndAmountsFollowFrenchConventions() {
        // Thousands are grouped with a narrow no-break space and decimals follow a comma. Whole
        // numbers drop decimals, and 0.125, exact as a float, becomes 0,13, so ties round up.
        assertEquals("1\u202f234,5", tracker.formatNumber(1234.5f));
        assertEquals("2", tracker.formatNumber(2f));
        assertEquals("0,13", tracker.formatNumber(0.125f));
        // formatAmount always keeps two decimals, turning 12.5 into "12,50".
        assertEquals("12,50", tracker.formatAmount(12.5f));
    }

    @Test
    public void datesAreRewrittenOnlyWhenTheyParse() {
        assertEquals("janvier 2024", tracker.formatDate("dd/MM/yyyy", "05/01/2024", "MMMM yyyy"));
        // 31 February is rejected rather than rolled into March, and a null input also gives null.
        assertNull(tracker.formatDate("dd/MM/yyyy", "31/02/2024", "MMMM yyyy"));
        assertNull(tracker.formatDate("MM-yyyy", null, "MMMM yyyy"));
        // 2024 is a leap year, so 29 February is valid; text that does not match the pattern is
        // not.
        assertTrue(tracker.isValidDate("dd/MM/yyyy", "29/02/2024"));
        assertFalse(tracker.isValidDate("dd/MM/yyyy", "2024-02-29"));

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.FRENCH);
        Calendar date = Calendar.getInstance();
        // Today formatted with the same pattern is in the current month. The same day a year
        // earlier is not, so the year is compared as well as the month.
        assertTrue(tracker.isCurrentMonth("dd/MM/yyyy", format.format(date.getTime())));
        date.add(Calendar.YEAR, -1);
        assertFalse(tracker.isCurrentMonth("dd/MM/yyyy", format.format(date.getTime())));
    }

    @Test
    public void unitsShowCubicMetresAndAxesTheVolumeAlone() {
        // For an axis the per-day suffix is dropped; "m3" is shown as "m³" either way, and "L"
        // stays as it is.
        assertEquals("m³", tracker.formatUnit(true, "m3/j"));
        assertEquals("m³/j", tracker.formatUnit(false, "m3/j"));
        assertEquals("L", tracker.formatUnit(true, "L"));
    }

    @Test
    public void logoutSignsOutOnTheServerThenOpensSignIn() throws Exception {
        CustomerResponse signedIn = ApiClient.service
                .login(new ConnectBody("0", TestHost.CLIENT, TestHost.PASSWORD)).execute().body();
        // Real tokens from a stub login give logout a live session to end.
        SecurePrefs.getInstance(VeoliaApplication.appContext).getEditor()
                .putString("token_pref_key", signedIn.token)
                .putString("refresh_token_pref_key", signedIn.refreshToken).commit();

        tracker.logout(VeoliaApplication.appContext);

        Intent intent = TestHost.nextStarted();
        assertEquals(IdentifyActivity.class.getName(), intent.getComponent().getClassName());
        // logout also clears the stored token.
        assertNull(SecurePrefs.getInstance(VeoliaApplication.appContext).prefs.getString("token_pref_key", null));
        // The server ended that session: its refresh token no longer signs in.
        assertEquals(403, ApiClient.service.connectRefresh(new ConnectRefreshBody(signedIn.refreshToken))
                .execute().code());
    }
}
