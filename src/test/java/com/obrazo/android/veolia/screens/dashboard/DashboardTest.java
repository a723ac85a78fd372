/*
 * Covers the dashboard screen after login with the stub server. It checks the load chain of
 * customer, contracts and the first contract's sections, the navigation drawer, and switching
 * contracts through the bottom sheet or from another screen. Logout and the in-app review prompt
 * are covered too. The presenter's dashboard field is the readiness signal: tests null it and wait
 * for it to be set again to know a reload finished. Drawer and sheet animate, so taps go through
 * click, which runs forty 16 ms frames and draws the root view each time.
 */
package com.obrazo.android.veolia.screens.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.obrazo.android.veolia.screens.account.view.AccountActivity;
import com.obrazo.android.veolia.screens.assumption.view.AssumptionActivity;
import com.obrazo.android.veolia.screens.cityselector.view.CitySelectorActivity;
import com.obrazo.android.veolia.screens.contact.view.ContactActivity;
import com.obrazo.android.veolia.screens.dashboard.view.DashboardActivity;
import com.obrazo.android.veolia.screens.identify.view.IdentifyActivity;
import com.obrazo.android.veolia.screens.invoice.view.InvoiceActivity;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.veolia.med.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.time.Duration;
import java.net.URL;

import app.cache.ContractCache;
import app.cache.CustomerCache;
import app.util.SecurePrefs;
import testing.TestHost;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    private static DashboardActivity dashboard() {
        DashboardActivity dashboard = TestHost.login();
        // presenter.dashboard is set when the dashboard data arrives, so waiting on it covers the
        // whole load chain.
        TestHost.idleUntil(() -> dashboard.presenter.dashboard != null);
        return dashboard;
    }

    /** Taps the view, then lets the screen run its frames. */
    private static void click(View view) {
        view.performClick();
        frames(view);
    }

    /** A drawer slides while the screen is drawn, frame after frame. */
    private static void frames(View view) {
        // Forty frames of 16 ms give about 640 ms of looper time. Drawing each frame lets
        // animations that advance during draw make progress, which idling alone would not.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.getRootView().draw(new Canvas());
        }
    }

    private static String nextScreen() {
        // getNextStartedActivity removes the start it returns, so calls in order see successive
        // screens.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /** Job 1: customer, then contracts, then the dashboard of the first contract. */
    @Test
    public void dashboardLoadsCustomerContractsAndSections() {
        DashboardActivity dashboard = dashboard();
        assertEquals(TestHost.CLIENT, CustomerCache.getInstance().getCustomer().number);
        assertEquals(2, ContractCache.getInstance().contracts.size());
        assertEquals("3000101", dashboard.contractsComponent.getContractNumberContent());
        // The amount uses a comma as decimal separator and puts the euro sign after it.
        assertEquals("125,8 €", dashboard.amountSection.priceText.getText().toString());
        assertEquals(View.VISIBLE, dashboard.amountSection.secondButton.getVisibility());
        // The six bars come from the stub's consumption data for the first contract.
        assertEquals(6, dashboard.consoSection.consoChart.getBarData().getEntryCount());
        assertEquals(dashboard.getString(R.string.e_invoice_vignette_dashboard_activity), dashboard.vignetteView2.label.getText().toString());
        // A remote-read contract with an active alert: no reading banner, the alerts, the news.
        assertEquals(View.GONE, dashboard.autoCollectGroup.getVisibility());
        assertEquals(View.VISIBLE, dashboard.alertSection.getVisibility());
        assertEquals(View.GONE, dashboard.alertBanner.getVisibility());
        assertEquals(View.VISIBLE, dashboard.alertBannerSection.getVisibility());
        // The banner title is checked only by its first word.
        assertTrue(dashboard.alertBannerSection.title.getText().toString().startsWith("Travaux"));
        assertEquals(View.VISIBLE, dashboard.contractsComponent.getContainer().getVisibility());
    }

    /** Job 2: the header icon opens the drawer, its rows open their screens, close and Back close it. */
    @Test
    public void menuOpensEachScreenAndCloses() {
        DashboardActivity dashboard = dashboard();
        click(dashboard.contractsComponent.startHeaderIcon);
        assertTrue(dashboard.drawerLayout.isDrawerOpen(Gravity.START));
        // rows and screens are paired by index, so both arrays must stay in the same order.
        int[] rows = {R.id.account_row, R.id.invoice_row, R.id.assumption_row, R.id.water_row, R.id.contact_label};
        Class<?>[] screens = {AccountActivity.class, InvoiceActivity.class, AssumptionActivity.class,
                CitySelectorActivity.class, ContactActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // Under Robolectric a started activity is only recorded, so the dashboard and its
            // drawer stay usable between taps.
            click(dashboard.navigationComponent.findViewById(rows[i]));
            assertEquals(screens[i].getName(), nextScreen());
        }
        click(dashboard.navigationComponent.findViewById(R.id.legal_label));
        // The legal and privacy rows start a URL intent rather than a screen, so only the file
        // name at the end of its data is checked.
        assertTrue(shadowOf(dashboard).getNextStartedActivity().getDataString().endsWith("mentions-legales.pdf"));
        click(dashboard.navigationComponent.findViewById(R.id.rgpd_label));
        assertTrue(shadowOf(dashboard).getNextStartedActivity().getDataString().endsWith("RGPD.pdf"));

        click(dashboard.navigationComponent.closeIcon);
        assertFalse(dashboard.drawerLayout.isDrawerOpen(Gravity.START));
        click(dashboard.contractsComponent.startHeaderIcon);
        // Back with the drawer open closes the drawer rather than finishing the activity.
        dashboard.onBackPressed();
        frames(dashboard.drawerLayout);
        assertFalse(dashboard.drawerLayout.isDrawerOpen(Gravity.START));
        assertFalse(dashboard.isFinishing());
    }

    /** Job 3: the header opens the contract sheet; picking the other contract saves it and reloads. */
    @Test
    public void switchingContractSavesItAndReloadsTheDashboard() {
        DashboardActivity dashboard = dashboard();
        click(dashboard.contractsComponent.motionInnerHeader);
        // 3 is BottomSheetBehavior.STATE_EXPANDED; the 5 asserted later is STATE_HIDDEN.
        assertEquals(3, dashboard.contractsComponent.bottomSheetBehavior.getState());
        // The veil behind the open sheet, which then takes its taps, is dark.
        View veil = dashboard.contractsComponent.bottomSheetOverlay;
        assertTrue(veil.isClickable());
        assertEquals(1f, veil.getAlpha(), 0.01f);
        RecyclerView list = dashboard.contractsComponent.contractRecyclerView;
        // Cleared so the wait below passes only once the pick's reload has set it again; otherwise
        // the old dashboard would satisfy it at once.
        dashboard.presenter.dashboard = null;
        click(list.getChildAt(1).findViewById(R.id.row_container));
        TestHost.idleUntil(() -> dashboard.presenter.dashboard != null);
        // The pick is saved in ContractCache, so the cache and the header agree on the second
        // contract.
        assertEquals("3000102", ContractCache.getInstance().getContract().subscriptionNumber);
        assertEquals("3000102", dashboard.contractsComponent.getContractNumberContent());
        // The other contract is read by hand: its reading banner shows, its alerts do not.
        assertEquals(View.VISIBLE, dashboard.autoCollectGroup.getVisibility());
        assertEquals(View.GONE, dashboard.alertSection.getVisibility());
        assertEquals(5, dashboard.contractsComponent.bottomSheetBehavior.getState());
        // After the switch the sheet hides and the veil fades out fully.
        assertEquals(0f, veil.getAlpha(), 0.01f);
    }

    /** Job 3: a contract picked on another screen reloads the dashboard when it shows again. */
    @Test
    public void aContractPickedElsewhereReloadsTheDashboardOnReturn() {
        DashboardActivity dashboard = dashboard();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pausing first makes the resume a real return to the screen, which is when the dashboard
        // reloads for a contract changed elsewhere.
        instrumentation.callActivityOnPause(dashboard);
        ContractCache.getInstance().saveContract(dashboard, ContractCache.getInstance().contracts.get(1));
        dashboard.presenter.dashboard = null;
        instrumentation.callActivityOnResume(dashboard);
        TestHost.idleUntil(() -> dashboard.presenter.dashboard != null);
        assertEquals("3000102", dashboard.contractsComponent.getContractNumberContent());
        assertEquals(View.VISIBLE, dashboard.autoCollectGroup.getVisibility());
    }

    /** Job 3: with a single contract the header shows no chevron and opens no sheet. */
    @Test
    public void aSingleContractOpensNoSheet() {
        DashboardActivity dashboard = TestHost.login("1000002", "Rhone2024!");
        TestHost.idleUntil(() -> dashboard.presenter.dashboard != null);
        // With one contract, the chevron's first child is hidden and tapping the header leaves the
        // sheet hidden.
        assertEquals(View.GONE, dashboard.contractsComponent.chevronImage.getChildAt(0).getVisibility());
        click(dashboard.contractsComponent.motionInnerHeader);
        assertEquals(5, dashboard.contractsComponent.bottomSheetBehavior.getState());
    }

    /** Job 4: the drawer's logout, once confirmed, ends the session on the server and locally. */
    @Test
    public void logoutEndsTheSessionAndOpensTheLogin() throws Exception {
        DashboardActivity dashboard = dashboard();
        // The token is read before logout so that the server can be asked with it once the session
        // has ended.
        String token = SecurePrefs.getInstance(dashboard).prefs.getString("token_pref_key", null);
        click(dashboard.navigationComponent.findViewById(R.id.disconnect_label));
        DialogBuilder dialog = (DialogBuilder) ShadowDialog.getLatestDialog();
        click(dialog.button);
        // Confirming starts the login screen, removes the stored token and empties the contract
        // cache.
        Intent login = TestHost.nextStarted();
        assertEquals(IdentifyActivity.class.getName(), login.getComponent().getClassName());
        assertNull(SecurePrefs.getInstance(dashboard).prefs.getString("token_pref_key", null));
        assertNull(ContractCache.getInstance().contracts);
        HttpURLConnection call = (HttpURLConnection) new URL(TestHost.server().baseUrl()
                + "/ws_mobile/client/" + TestHost.CLIENT).openConnection();
        // A direct call with the old token gets 401, showing the server also dropped the session,
        // not only the phone.
        call.setRequestProperty("AuthKey", "key");
        call.setRequestProperty("token", token);
        assertEquals(401, call.getResponseCode());
    }

    /** Job 5: the tenth dashboard load shows the review prompt; its no opens contact; it shows once. */
    @Test
    public void reviewPromptShowsOnTheTenthLoadOnceAndNoOpensContact() {
        SecurePrefs prefs = SecurePrefs.getInstance(RuntimeEnvironment.getApplication());
        // Starting at 8, the first load brings the count to 9 and shows nothing; the reload brings
        // it to 10 and shows the prompt.
        prefs.getEditor().putInt("should_show_in_app_review_count", 8).commit();
        DashboardActivity dashboard = dashboard();
        // Running Play's threads first shows that no prompt means none was asked for, not an
        // answer still on its way.
        letPlayAnswer();
        assertNull(ShadowDialog.getLatestDialog());
        reload(dashboard);
        DialogBuilder prompt = reviewPrompt();
        assertEquals(dashboard.getString(R.string.title_in_app_review_dashboard_activity), prompt.title.getText().toString());
        // button2 is the no choice: it closes the prompt and opens the contact form.
        click(prompt.button2);
        assertFalse(prompt.isShowing());
        assertEquals(ContactActivity.class.getName(), nextScreen());

        // A later load must not prompt again; the latest dialog is still the same instance.
        reload(dashboard);
        letPlayAnswer();
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }

    /** Job 5: the prompt's yes starts Play's review flow through play-core's wrapper activity. */
    @Test
    public void reviewPromptYesStartsPlaysFlow() {
        SecurePrefs.getInstance(RuntimeEnvironment.getApplication()).getEditor()
                .putInt("should_show_in_app_review_count", 9).commit();
        dashboard();
        DialogBuilder prompt = reviewPrompt();
        // As on a phone, an activity the manifest lacks is not found.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(prompt.button);
        assertFalse(prompt.isShowing());
        // The yes closes the prompt and hands over to the activity play-core declares for its
        // review dialog.
        assertEquals("com.google.android.play.core.common.PlayCoreDialogWrapperActivity", nextScreen());
    }

    private static void reload(DashboardActivity dashboard) {
        // loadContracts restarts the whole chain, and clearing the field first makes the wait see
        // the new result.
        dashboard.presenter.dashboard = null;
        dashboard.loadContracts();
        TestHost.idleUntil(() -> dashboard.presenter.dashboard != null);
    }

    /** Had Play been asked, lets its review thread bind the service and the prompt come. */
    private static void letPlayAnswer() {
        // Two rounds let work posted from one looper to another, such as a service binding and the
        // answer posted back, run in turn, with TestHost.settle between them.
        for (int round = 0; round < 2; round++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idle();
            }
            TestHost.settle();
        }
    }

    /** Waits for Play's answer and the prompt it brings. */
    private static DialogBuilder reviewPrompt() {
        // The dialog must both exist and be showing, since an earlier, dismissed dialog could
        // still be the latest.
        TestHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (DialogBuilder) ShadowDialog.getLatestDialog();
    }
}
