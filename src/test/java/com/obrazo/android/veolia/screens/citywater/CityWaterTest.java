/*
 * Drives the water-quality flow under Robolectric against the stub server. A town is chosen either
 * through the login screen's town picker or from the dashboard drawer's list of contract towns.
 * The test then checks that the tab screen receives that town and loads its page. The helpers
 * openFromDrawer and tabsOf hold the shared steps. Each test gets a fresh server from TestHost in
 * setUp, and the drawer path must wait for the contract cache to fill before the row is tapped.
 */
package com.obrazo.android.veolia.screens.citywater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.obrazo.android.veolia.screens.cityselector.view.CitySelectorActivity;
import com.obrazo.android.veolia.screens.citywater.view.CityWaterActivity;
import com.obrazo.android.veolia.screens.citywater.view.WebviewGenericFragment;
import com.obrazo.android.veolia.screens.contact.ContactTest;
import com.obrazo.android.veolia.screens.dashboard.view.DashboardActivity;
import com.obrazo.android.veolia.screens.identify.view.IdentifyActivity;
import com.obrazo.veolia.med.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import app.cache.ContractCache;
import stub.server.StubServer;
import testing.TestHost;

@RunWith(RobolectricTestRunner.class)
public class CityWaterTest {
    private StubServer server;

    @Before
    public void setUp() throws IOException {
        server = TestHost.start();
    }

    private static CitySelectorActivity openFromDrawer(DashboardActivity dashboard) {
        // The drawer row lists the contracts the dashboard fetched, so the wait keeps the selector
        // from opening before ContractCache holds them.
        TestHost.idleUntil(() -> ContractCache.getInstance().contracts != null);
        dashboard.findViewById(R.id.water_row).performClick();
        return TestHost.next(CitySelectorActivity.class);
    }

    private static CityWaterActivity tabsOf(String city) {
        CityWaterActivity water = TestHost.next(CityWaterActivity.class);
        // The town travels in the "city_intent" extra. The tabs appear asynchronously, so their
        // count is polled rather than read at once.
        assertEquals(city, water.getIntent().getStringExtra("city_intent"));
        TestHost.idleUntil(() -> water.tabLayout.getTabCount() == 2);
        return water;
    }

    @Test
    public void pickedTownOpensItsPagesAndBackStepsThroughHistory() {
        IdentifyActivity login = Robolectric.buildActivity(IdentifyActivity.class).setup().get();
        login.findViewById(R.id.row_1_infos).performClick();
        CitySelectorActivity selector = TestHost.next(CitySelectorActivity.class);
        // The five towns come from the stub server. Until one is picked, the confirm button stays
        // unclickable.
        TestHost.idleUntil(() -> selector.citySelector.cities.size() == 5);
        assertFalse(selector.button.isClickable());

        // Typing a prefix and taking the first suggestion picks the town; here the prefix resolves
        // to BRON, which the next screen must receive.
        ContactTest.pickTown(selector.citySelector.selectorView, "bro");
        assertTrue(selector.button.isClickable());
        selector.button.performClick();

        CityWaterActivity water = tabsOf("BRON");
        assertEquals("Qualité de l'eau", water.tabLayout.getTabAt(0).getText().toString());
        TestHost.idleUntil(() -> !water.getSupportFragmentManager().getFragments().isEmpty());
        WebviewGenericFragment page = (WebviewGenericFragment) water.getSupportFragmentManager().getFragments().get(0);
        // The URL carries the picked town's codes from the stub data as query parameters, so a
        // different pick would change each of them.
        assertEquals(server.baseUrl() + "/pages/qualite-69029?cp=69500&codCom=69029&commune=bron&m=1",
                shadowOf(page.webView).getLastLoadedUrl());

        // the page's engine keeps its history: the page, then a link followed in it
        shadowOf(page.webView).pushEntryToHistory(shadowOf(page.webView).getLastLoadedUrl());
        shadowOf(page.webView).pushEntryToHistory(server.baseUrl() + "/pages/prix-69029");
        // With two entries in the page's history, the back arrow must step the page back once
        // rather than close the screen.
        water.backArrow.performClick();
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());

        // A window a script opens, with no link touched, opens nothing.
        assertFalse(shadowOf(page.webView).getWebChromeClient().onCreateWindow(page.webView, false, false, null));
        // No screen was started and the activity stays open; only the system Back then finishes
        // it.
        assertNull(shadowOf(water).getNextStartedActivity());
        assertFalse(water.isFinishing());
        water.onBackPressed();
        assertTrue(water.isFinishing());
    }

    @Test
    public void severalContractTownsAreListedToChooseFrom() {
        CitySelectorActivity selector = openFromDrawer(TestHost.login());
        assertEquals(View.VISIBLE, selector.recyclerView.getVisibility());
        assertEquals(2, selector.recyclerView.getAdapter().getItemCount());
        assertEquals("LYON", selector.citySelector.getCitySelected().city);

        // Row 1 is the second contract town; tapping it replaces the default first town before
        // confirming.
        selector.recyclerView.getChildAt(1).performClick();
        selector.button.performClick();
        tabsOf("CALUIRE-ET-CUIRE");
    }

    @Test
    public void theOnlyContractTownGoesStraightToItsPages() {
        // An account with a single contract skips the list: the selector finishes itself and
        // forwards straight to the tab screen.
        CitySelectorActivity selector = openFromDrawer(TestHost.login("1000002", "Rhone2024!"));
        assertTrue(selector.isFinishing());
        tabsOf("VILLEURBANNE");
    }
}
