/*
 * Drives contract termination end to end against the stub server. setUp signs in, waits for the
 * contract cache to fill, then walks from the dashboard to the account screen to the form, so each
 * test starts on a prefilled form. pickToday and clickDay choose a day through the Material date
 * picker's own dialog views. sentAndClosed waits for the form to finish and reads back what the
 * server stored for contract 3000101. The first test covers the help dialogs, the missing-date
 * error and the time zone of the picked day; the second covers the server's low-index and
 * unknown-town confirmations.
 */
package com.obrazo.android.veolia.screens.terminatecontract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.gson.JsonObject;
import com.obrazo.android.veolia.screens.account.view.AccountActivity;
import com.obrazo.android.veolia.screens.dashboard.view.DashboardActivity;
import com.obrazo.android.veolia.screens.terminatecontract.view.TerminateContractActivity;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.veolia.med.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.cache.ContractCache;
import stub.server.StubServer;
import testing.TestHost;

@RunWith(RobolectricTestRunner.class)
public class TerminateContractTest {
    private StubServer server;
    private TerminateContractActivity form;

    @Before
    public void setUp() throws IOException {
        server = TestHost.start();
        DashboardActivity dashboard = TestHost.login();
        // Navigation starts only once the signed-in contract is in the cache, so the later screens
        // and the prefilled form can read it.
        TestHost.idleUntil(() -> ContractCache.getInstance().getContract() != null);
        dashboard.findViewById(R.id.account_row).performClick();
        // next() asserts that the started intent names AccountActivity, builds the activity with
        // that intent and settles the network, so the banner below is laid out.
        AccountActivity account = TestHost.next(AccountActivity.class);
        account.findViewById(R.id.terminate_contract_banner).performClick();
        form = TestHost.next(TerminateContractActivity.class);
    }

    /** Opens the date picker and confirms today's date in its calendar. */
    private void pickToday() {
        // The picker is added through the fragment manager, so the looper must run before its tag
        // can be found.
        form.dateInput.clickableInput.performClick();
        TestHost.idleUntil(() -> form.getSupportFragmentManager().findFragmentByTag("DATE_PICKER") != null);
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) form.getSupportFragmentManager().findFragmentByTag("DATE_PICKER");
        // The calendar lives in the dialog's window rather than the activity's, so the search
        // starts from that window's decor view.
        View root = picker.requireDialog().getWindow().getDecorView();
        // Today's cell is matched by its UTC-midnight millisecond value. A false result means no
        // grid in the dialog held that day.
        assertTrue(clickDay(root, MaterialDatePicker.todayInUtcMilliseconds()));
        root.findViewById(com.google.android.material.R.id.confirm_button).performClick();
        // A dd/MM/yyyy date is ten characters long, so a length of 10 shows the confirmed date has
        // reached the field.
        TestHost.idleUntil(() -> form.dateInput.getText().length() == 10);
    }

    /**
     * Searches the view tree depth first for a GridView whose adapter has an item equal to day,
     * then clicks that item and returns the click's result. A GridView without the day is not
     * searched further, because the else branch is skipped for it; the search returns false when
     * no grid holds the day.
     */
    private static boolean clickDay(View view, long day) {
        if (view instanceof GridView) {
            GridView grid = (GridView) view;
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                // Boxing day and calling equals gives false for items that are null or not Long,
                // instead of failing on unboxing.
                if (Long.valueOf(day).equals(grid.getAdapter().getItem(i))) {
                    return grid.performItemClick(grid.getChildAt(i), i, grid.getAdapter().getItemId(i));
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickDay(((ViewGroup) view).getChildAt(i), day)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Waits until the form finishes itself, then checks that it reported RESULT_OK, showed the
     * terminated toast, and that the server marked the subscription of contract 3000101
     * terminated. It returns the termination body the server recorded.
     */
    private JsonObject sentAndClosed() {
        TestHost.idleUntil(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals(form.getString(R.string.contract_terminated_terminate_contract_activity), ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().contract("3000101").abonnement.isTerminated);
        return server.store().contract("3000101").resiliation;
    }

    @Test
    public void prefilledFormIsSentWithIndexAndPickedDate() {
        // These values come from the seeded contract; the test types nothing into the address
        // fields.
        assertEquals("12 rue des Lilas", form.addressInput.getText());
        assertEquals("69003", form.postCodeInput.getText());
        assertEquals("LYON", form.cityInput.getText());
        assertEquals("FR", form.countryInput.getCountrySelected().code);

        form.findViewById(R.id.date_help_icon).performClick();
        assertEquals(form.getString(R.string.index_message_dialog_terminate_contract_activity),
                ((DialogBuilder) ShadowDialog.getLatestDialog()).message.getText().toString());
        // A condition that is already true still runs one idle pass, which lets the first dialog's
        // work drain before the second icon is clicked.
        TestHost.idleUntil(() -> true);
        form.findViewById(R.id.report_help_icon).performClick();
        assertEquals(View.VISIBLE, ((DialogBuilder) ShadowDialog.getLatestDialog()).bannerImage.getVisibility());

        form.reportQuantityInput.input.setText("99999");
        form.findViewById(R.id.button).performClick();
        // no date picked yet: nothing is sent
        assertEquals(View.VISIBLE, form.dateInput.errorMessage.getVisibility());
        // One idle pass before reading the store confirms that the refused click recorded no
        // termination.
        TestHost.idleUntil(() -> true);
        assertNull(server.store().contract("3000101").resiliation);

        // West of UTC the picked day stays the day shown in the calendar.
        TimeZone zone = TimeZone.getDefault();
        // The default zone is changed only around the pick and restored in finally, so a failed
        // pick cannot leak the zone into later tests in the same sandbox.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        long day;
        try {
            pickToday();
            // day is read under the same zone as the pick, so both agree on which day is today.
            day = MaterialDatePicker.todayInUtcMilliseconds();
        } finally {
            TimeZone.setDefault(zone);
        }
        // day is a UTC midnight. In New York that instant is 19:00 or 20:00 of the previous day,
        // so formatting it in the local zone would show one day earlier; the field must show the
        // UTC day.
        SimpleDateFormat utc = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        assertEquals(utc.format(new Date(day)), form.dateInput.getText());
        form.findViewById(R.id.button).performClick();
        JsonObject sent = sentAndClosed();
        assertEquals("FR", sent.get("CodePays").getAsString());
        // The index typed earlier is sent as a number, and the date as the exact text the field
        // shows.
        assertEquals(99999, sent.get("index").getAsInt());
        assertEquals(form.dateInput.getText(), sent.get("date").getAsString());
    }

    @Test
    public void lowIndexAndUnknownTownAreConfirmedThenResent() {
        // An index of 0 and the town LYONN make the server refuse the first send twice over, so
        // the form must pass through both confirmations below.
        form.reportQuantityInput.input.setText("0");
        form.cityInput.input.setText("LYONN");
        pickToday();
        form.findViewById(R.id.button).performClick();

        // -4: the index is below the last reading; proceeding resends it with ForceIndex
        TestHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        DialogBuilder lowIndex = (DialogBuilder) ShadowDialog.getLatestDialog();
        assertEquals(form.getString(R.string.title_confirm_dialog_collect_comsumption_activity), lowIndex.title.getText().toString());
        lowIndex.button.performClick();

        // -3: the town is unknown; confirming resends the proposed address with ForceQAS
        TestHost.idleUntil(() -> ShadowDialog.getLatestDialog() != lowIndex && ShadowDialog.getLatestDialog().isShowing());
        DialogBuilder proposal = (DialogBuilder) ShadowDialog.getLatestDialog();
        assertTrue(proposal.message.getText().toString().contains("12 RUE DES LILAS, 69003 LYON"));
        proposal.button.performClick();

        // A single stored termination carries both force flags, so the second resend kept
        // ForceIndex from the first.
        JsonObject sent = sentAndClosed();
        assertTrue(sent.get("ForceIndex").getAsBoolean());
        assertTrue(sent.get("ForceQAS").getAsBoolean());
        assertEquals("12 RUE DES LILAS, 69003 LYON", sent.get("Adresse").getAsString());
        // After a successful termination, the cached contract no longer offers termination.
        assertFalse(ContractCache.getInstance().contract.isResiliable);
    }
}
