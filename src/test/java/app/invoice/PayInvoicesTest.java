/*
 * Exercises paying invoices from two entries. One is the sign-in screen without an account, where
 * a contract number and a captcha are checked before unpaid invoices are listed. The other is the
 * invoice summary after signing in. shownDialog waits for the latest dialog and returns it. The
 * second test gives the stub store a second unpaid balance, ticks rows to follow the running total
 * and the button's clickability, then confirms and checks which balances the stub cleared.
 */
package app.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.obrazo.android.veolia.screens.fetchinvoice.view.FetchInvoiceActivity;
import com.obrazo.android.veolia.screens.identify.view.IdentifyActivity;
import com.obrazo.android.veolia.screens.invoice.view.InvoiceActivity;
import com.obrazo.android.veolia.screens.payinvoice.view.PayInvoicesActivity;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.veolia.med.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;
import stub.server.StubStore;
import testing.TestHost;

@RunWith(RobolectricTestRunner.class)
public class PayInvoicesTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestHost.start();
    }

    /**
     * Waits until a dialog is showing and casts it; a dialog of any other class would throw
     * ClassCastException.
     */
    private static DialogBuilder shownDialog() {
        TestHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (DialogBuilder) ShadowDialog.getLatestDialog();
    }

    @Test
    public void payWithoutLoggingInChecksContractAndCaptchaThenListsUnpaidInvoices() {
        IdentifyActivity login = Robolectric.buildActivity(IdentifyActivity.class).setup().get();
        login.payInvoiceRow.performClick();
        FetchInvoiceActivity fetch = TestHost.next(FetchInvoiceActivity.class);
        // The captcha code exists only after the fetch screen has asked the stub for one, so the
        // test waits before typing anything.
        TestHost.idleUntil(() -> server.captchaCode() != null);

        // Six digits where seven are needed and an empty captcha: both fields show their errors
        // and nothing is sent.
        fetch.contractInput.input.setText("300010");
        fetch.button.performClick();
        assertEquals(View.VISIBLE, fetch.contractInput.errorMessage.getVisibility());
        assertEquals(View.VISIBLE, fetch.capchaComponent.getInput().errorMessage.getVisibility());

        fetch.contractInput.input.setText("3000101");
        // A valid contract with a wrong captcha passes the local checks, and the server's
        // rejection appears as a dialog.
        fetch.capchaComponent.getInput().input.setText("wrong");
        fetch.button.performClick();
        assertEquals("Le code de sécurité saisi est incorrect.", shownDialog().message.getText().toString());

        fetch.capchaComponent.getInput().input.setText(server.captchaCode());
        fetch.button.performClick();
        PayInvoicesActivity pay = TestHost.next(PayInvoicesActivity.class);
        TestHost.idleUntil(() -> pay.recyclerView.getAdapter() != null);
        // The contract has a single unpaid invoice here, so the list holds one row.
        assertEquals(1, pay.recyclerView.getAdapter().getItemCount());
        // The fetch screen finishes once the pay screen opens, so going back skips it.
        assertTrue(fetch.isFinishing());
    }

    @Test
    public void payTicksInvoicesTotalFollowsAndTheReturnedPageOpens() {
        StubStore.Contract contract = server.store().contract("3000101");
        // Giving invoice 71000104 a balance of 30.2 makes a second unpaid row, because the store
        // is the one the stub answers from.
        server.store().invoice(contract, "71000104").amountTTCSolde = 30.2f;
        InvoiceActivity summary = Screens.openSummary(0);
        TestHost.idleUntil(() -> summary.amountSection.secondButton.getVisibility() == View.VISIBLE);
        summary.amountSection.secondButton.performClick();
        PayInvoicesActivity pay = TestHost.next(PayInvoicesActivity.class);
        TestHost.idleUntil(() -> pay.recyclerView.getAdapter() != null);
        // With nothing ticked, the total is zero and the button cannot be clicked.
        assertEquals("0,00 €", pay.totalAmount.getText().toString());
        assertFalse(pay.button.isClickable());

        View newest = Screens.row(pay.recyclerView, 0).findViewById(R.id.checkox);
        View older = Screens.row(pay.recyclerView, 1).findViewById(R.id.checkox);
        newest.performClick();
        // Totals show two decimals. Ticking 125.80 gives "125,80 €", and adding 30.20 gives
        // "156,00 €".
        assertEquals("125,80 €", pay.totalAmount.getText().toString());
        assertTrue(pay.button.isClickable());
        older.performClick();
        assertEquals("156,00 €", pay.totalAmount.getText().toString());
        // Unticking both returns the total to zero and disables the button again.
        newest.performClick();
        older.performClick();
        assertEquals("0,00 €", pay.totalAmount.getText().toString());
        assertFalse(pay.button.isClickable());

        // Only the older invoice is paid. The confirmation dialog's button opens the stub's
        // payment page as an ACTION_VIEW intent.
        older.performClick();
        pay.button.performClick();
        shownDialog().button.performClick();
        Intent page = TestHost.nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith(server.baseUrl() + "/paiement/"));
        // Only the ticked balance is cleared; 71000105 keeps 125.8, compared within a float
        // tolerance.
        assertEquals(0f, server.store().invoice(contract, "71000104").amountTTCSolde, 0f);
        assertEquals(125.8f, server.store().invoice(contract, "71000105").amountTTCSolde, 0.001f);
    }
}
