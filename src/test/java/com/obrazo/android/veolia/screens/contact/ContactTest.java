/*
 * Exercises the contact form in its two modes against the stub server. Logged out, the user fills
 * in identity, town, email, message and a captcha. Logged in, identity comes from the account and
 * only reason, message and contract show. The static helpers openLoggedOut, pickTown and send are
 * shared with the other contact and city-water tests. openLoggedOut needs TestHost.start to have
 * run so the server exists, and send waits for the screen to finish, which is how a completed send
 * shows.
 */
package com.obrazo.android.veolia.screens.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obrazo.android.veolia.screens.contact.view.ContactActivity;
import com.obrazo.android.veolia.screens.dashboard.view.DashboardActivity;
import com.obrazo.android.veolia.screens.identify.view.IdentifyActivity;
import com.obrazo.android.veolia.ui.views.SelectorView;
import com.obrazo.veolia.med.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.cache.ContractCache;

import stub.server.StubServer;
import testing.TestHost;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {
    private StubServer server;

    @Before
    public void setUp() throws IOException {
        server = TestHost.start();
    }

    /** Opens the form from the login screen and waits for reasons, captcha and towns. */
    static ContactActivity openLoggedOut() {
        // Taken from TestHost rather than a field, so the helper also works when called from other
        // test classes.
        StubServer server = TestHost.server();
        IdentifyActivity login = Robolectric.buildActivity(IdentifyActivity.class).setup().get();
        login.findViewById(R.id.contact_label).performClick();
        ContactActivity contact = TestHost.next(ContactActivity.class);
        // The form counts as ready only once the six reasons, a captcha code and the five towns
        // have all arrived; waiting on fewer would let a test type into a half-loaded form.
        TestHost.idleUntil(() -> contact.reasons.spinner.getCount() == 6 && server.captchaCode() != null
                && contact.citySelectorComponent.cities.size() == 5);
        return contact;
    }

    /** Types into a town field and taps the first suggestion. */
    public static void pickTown(SelectorView selector, String typed) {
        selector.input.setText(typed);
        // Row 0 of the field's adapter is taken as the first suggestion for the typed text.
        TextView row = (TextView) selector.input.getAdapter().getView(0, null, selector);
        // the tap writes the suggestion into the field, then tells the listener
        selector.input.setText(row.getText());
        // The listener receives position 0, matching the row read above, which makes it record the
        // pick.
        selector.input.getOnItemClickListener().onItemClick(null, row, 0, 0);
    }

    static void send(ContactActivity contact) {
        contact.findViewById(R.id.button).performClick();
        // The activity finishes only after the send completes, so this wait also covers the
        // network round trip.
        TestHost.idleUntil(contact::isFinishing);
    }

    @Test
    public void loggedOutFormSendsAndCloses() {
        ContactActivity contact = openLoggedOut();
        // Spinner position 2 is the reason sent as the code DEM, as asserted below.
        contact.reasons.spinner.setSelection(2);
        contact.name.input.setText("Dupont");
        contact.firstname.input.setText("Jean");
        pickTown(contact.citySelectorComponent.selectorView, "villeur");
        contact.email.input.setText("jean.dupont@example.org");
        contact.message.input.setText("Une question sur mon compteur.");
        contact.captchaComponent.getInput().input.setText(server.captchaCode());

        send(contact);
        assertEquals(contact.getString(R.string.success_contact_input_contact_activity), ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.store().messages.get(0);
        assertEquals("DEM", sent.get("Motif").getAsString());
        // The picked town is sent as its name and postal code joined by " - ".
        assertEquals("VILLEURBANNE - 69100", sent.get("Commune").getAsString());
        assertEquals("Dupont", sent.get("Nom").getAsString());
    }

    @Test
    public void eachFieldIsCheckedOnThePhone() {
        ContactActivity contact = openLoggedOut();
        // A two-letter name is refused while the first name is accepted, so only the name shows an
        // error.
        contact.name.input.setText("Al");
        contact.firstname.input.setText("Jean");
        contact.citySelectorComponent.selectorView.input.setText("Lyon");
        // The email lacks a domain and the message is short, so both fail; no captcha and no
        // reason are given at all.
        contact.email.input.setText("jean.dupont@");
        contact.message.input.setText("Court");
        contact.findViewById(R.id.button).performClick();

        assertEquals(View.VISIBLE, contact.name.errorMessage.getVisibility());
        assertEquals(View.GONE, contact.firstname.errorMessage.getVisibility());
        // typed but not picked from the suggestions
        assertEquals(View.VISIBLE, contact.citySelectorComponent.errorMessage.getVisibility());
        assertEquals(View.VISIBLE, contact.email.errorMessage.getVisibility());
        assertEquals(View.VISIBLE, contact.message.errorMessage.getVisibility());
        assertEquals(View.VISIBLE, contact.captchaComponent.getInput().errorMessage.getVisibility());
        assertEquals(View.VISIBLE, contact.reasons.errorMessage.getVisibility());
        // One idle pass lets any request that did go out reach the server before the store is
        // checked empty.
        TestHost.idleUntil(() -> true);
        assertTrue(server.store().messages.isEmpty());
    }

    @Test
    public void loggedInFormAsksReasonMessageAndContractOnly() {
        DashboardActivity dashboard = TestHost.login();
        // The logged-in form needs the selected contract, so the dashboard's load is awaited
        // first.
        TestHost.idleUntil(() -> ContractCache.getInstance().getContract() != null);
        dashboard.findViewById(R.id.contact_label).performClick();
        ContactActivity contact = TestHost.next(ContactActivity.class);
        TestHost.idleUntil(() -> contact.reasons.spinner.getCount() == 6);

        assertEquals(View.GONE, contact.name.getVisibility());
        assertEquals(View.GONE, contact.email.getVisibility());
        assertEquals(View.GONE, contact.citySelectorComponent.getVisibility());
        assertEquals(View.GONE, contact.captchaComponent.getVisibility());
        assertEquals(View.VISIBLE, contact.contract.getVisibility());
        // In this mode no captcha was ever requested from the server.
        assertNull(server.captchaCode());

        contact.reasons.spinner.setSelection(1);
        contact.message.input.setText("Ma facture me semble trop élevée.");
        send(contact);
        JsonObject sent = server.store().messages.get(0);
        // The sent identity fields come from the account and contract, not from the hidden inputs.
        assertEquals("MARTIN", sent.get("Nom").getAsString());
        assertEquals("claire.martin@example.org", sent.get("Email").getAsString());
        assertEquals("3000101", sent.get("Numero").getAsString());
    }
}
