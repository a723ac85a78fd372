/*
 * Robolectric tests for editing bank details and switching payment mode, driving real screens
 * against a test server started before each test. Steps move between screens through TestHost.next
 * and nextStarted, and results are checked both in the views and in the server's store, so each
 * test proves a change was sent as well as shown. The accept helper covers the shared last step:
 * ticking the terms on the subscribe screen and checking the dashboard's success dialog.
 */
package app.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obrazo.android.veolia.screens.bankinfos.view.BankInfoActivity;
import com.obrazo.android.veolia.screens.dashboard.view.DashboardActivity;
import com.obrazo.android.veolia.screens.debittype.view.DebitTypeActivity;
import com.obrazo.android.veolia.screens.efacture.view.EFactureActivity;
import com.obrazo.android.veolia.screens.invoice.view.InvoiceActivity;
import com.obrazo.android.veolia.screens.subscribe.view.SubscribeActivity;
import com.obrazo.android.veolia.screens.updatebankinfo.view.UpdateBankInfoActivity;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.veolia.med.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.cache.BillingInfoCache;
import app.support.IntentFactory;
import stub.server.StubServer;
import stub.server.StubStore;
import testing.TestHost;

@RunWith(RobolectricTestRunner.class)
public class BankAndSubscriptionTest {
    /**
     * 27 characters long; the length test cuts it to 22 and 23.
     */
    private static final String IBAN = "FR7612345678901234567890185";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before every test; the returned server's store is what the assertions read.
        server = TestHost.start();
    }

    /**
     * Sets all three fields, then presses the button, so each call is one submit attempt.
     */
    private static void fill(UpdateBankInfoActivity form, String name, String iban, String bic) {
        form.name.input.setText(name);
        form.iban.input.setText(iban);
        form.bic.input.setText(bic);
        form.button.performClick();
    }

    /** Accepts the terms on the subscribe screen and returns the dashboard it opens, with its dialog. */
    private static DashboardActivity accept(SubscribeActivity subscribe) {
        // The button is checked before and after the checkbox tap, proving the terms gate it.
        assertFalse(subscribe.button.isClickable());
        subscribe.findViewById(R.id.checkox).performClick();
        assertTrue(subscribe.button.isClickable());
        subscribe.button.performClick();
        DashboardActivity dashboard = TestHost.next(DashboardActivity.class);
        // Idles until any dialog exists, then checks the latest one's message.
        TestHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Votre souscription a bien été prise en compte.",
                ((DialogBuilder) ShadowDialog.getLatestDialog()).message.getText().toString());
        return dashboard;
    }

    @Test
    public void bankDetailsAreEditedOnTheServerAndShown() {
        InvoiceActivity summary = Screens.openSummary(0);
        TestHost.idleUntil(() -> summary.bankInfosSection.getVisibility() == View.VISIBLE);
        summary.bankInfosSection.button.performClick();
        BankInfoActivity bank = TestHost.next(BankInfoActivity.class);
        assertEquals("RUM3000101", bank.refLabel.value.getText().toString());
        bank.updateInfo.performClick();
        // The edit screen's intent is captured, not launched, so the test builds that activity
        // itself and later feeds its result back by hand.
        Intent started = TestHost.nextStarted();
        UpdateBankInfoActivity edit = Robolectric.buildActivity(UpdateBankInfoActivity.class, started).setup().get();
        fill(edit, "DUPONT JEAN", IBAN, "BQEXFRPPLYO");
        TestHost.idleUntil(edit::isFinishing);
        assertEquals("Vos coordonnées bancaires ont été mises à jour", ShadowToast.getTextOfLatestToast());
        // The new IBAN must reach the server's contract, not only the screen.
        assertEquals(IBAN, server.store().contract("3000101").banque.iban);

        // Delivers the edit screen's result code to the bank screen with no data; its labels must
        // update from that alone.
        shadowOf(bank).receiveResult(started, shadowOf(edit).getResultCode(), null);
        assertEquals("DUPONT JEAN", bank.nameLabel.value.getText().toString());
        assertEquals(IBAN, bank.ibanLabel.value.getText().toString());
    }

    /** The bank screen restored in a new process, with nothing cached, opens with its mandate hidden. */
    @Test
    public void bankScreenOpensWithNoCachedDetails() {
        Intent intent = IntentFactory.getInstance().createBankInfoIntent(RuntimeEnvironment.getApplication(), "Coordonnées bancaires", null);
        BankInfoActivity bank = Robolectric.buildActivity(BankInfoActivity.class, intent).setup().get();
        assertEquals(View.GONE, bank.refLabel.getVisibility());
    }

    @Test
    public void bankFieldsNeedTheirLengthsAndAStepGoesOnToTheSubscription() {
        // Set before the form opens so that, once valid, it continues to the monthly-payment
        // subscribe step.
        BillingInfoCache.getInstance().subscriptionType = "mensu_subscription_type";
        UpdateBankInfoActivity form = Robolectric.buildActivity(UpdateBankInfoActivity.class).setup().get();
        // Each value is one short of what passes below: a two-letter name, a 22-character IBAN and
        // a two-letter BIC, so all three errors show.
        fill(form, "Al", IBAN.substring(0, 22), "AB");
        assertEquals(View.VISIBLE, form.name.errorMessage.getVisibility());
        assertEquals(View.VISIBLE, form.iban.errorMessage.getVisibility());
        assertEquals(View.VISIBLE, form.bic.errorMessage.getVisibility());

        // One character more on each passes; the step opens SubscribeActivity and stores the name
        // in BillingInfoCache.
        fill(form, "Ali", IBAN.substring(0, 23), "ABC");
        Intent next = TestHost.nextStarted();
        assertEquals(SubscribeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Mensualisation", next.getStringExtra("title_intent"));
        assertEquals("Valider (2/2)", next.getStringExtra("button_label_intent"));
        assertEquals("Ali", BillingInfoCache.getInstance().bankInfo.name);
    }

    @Test
    public void directDebitWithNewBankDetailsUpdatesThePayment() {
        InvoiceActivity summary = Screens.openSummary(1);
        assertEquals("Passez au prélèvement automatique", summary.banner.label.getText().toString());
        summary.banner.performClick();
        DebitTypeActivity type = TestHost.next(DebitTypeActivity.class);
        // The second debit option leads to the bank form, as the next step asserts.
        type.selector2.performClick();
        type.button.performClick();
        UpdateBankInfoActivity step = TestHost.next(UpdateBankInfoActivity.class);
        fill(step, "MARTIN CLAIRE", IBAN, "BQEXFRPPLYO");
        SubscribeActivity subscribe = TestHost.next(SubscribeActivity.class);
        assertEquals("MODE DE PAIEMENT", ((android.widget.TextView) subscribe.findViewById(R.id.toolbar_title)).getText().toString());
        // accept returns the dashboard, from which the summary at the same index is reopened to
        // read the updated payment text.
        InvoiceActivity after = Screens.openSummary(accept(subscribe), 1);
        assertEquals("Prélèvement à l'échéance (le 1 du mois), facture électronique",
                after.amountSection.paymentTypeText.getText().toString());
        assertEquals("Passez à la mensualisation", after.banner.label.getText().toString());

        // The server must hold debit day 1 and the new IBAN.
        StubStore.Contract contract = server.store().contract("3000102");
        assertEquals(1, contract.jourPrelevement);
        assertEquals(IBAN, contract.banque.iban);
    }

    @Test
    public void monthlyPaymentWithTheBankDetailsOnFileUpdatesThePayment() {
        StubStore.Contract contract = server.store().contract("3000101");
        // Paperless is turned on at the server first; with it, the first summary's banner offers
        // monthly payment, while paperlessIsSetFromTheInvoiceBanner shows the same banner leading
        // to the e-invoice screen without it.
        contract.abonnement.eInvoiceEnable = true;
        // Kept to prove the monthly path leaves the IBAN on file untouched.
        String iban = contract.banque.iban;
        InvoiceActivity summary = Screens.openSummary(0);
        TestHost.idleUntil(() -> summary.banner.getVisibility() == View.VISIBLE);
        assertEquals("Passez à la mensualisation", summary.banner.label.getText().toString());
        summary.banner.performClick();
        // The monthly offer skips the choice of the debit type screen.
        assertTrue(TestHost.next(DebitTypeActivity.class).isFinishing());
        BankInfoActivity bank = TestHost.next(BankInfoActivity.class);
        // The bank screen acts as step one of two, continuing with the details already stored.
        assertEquals("Continuer (1/2)", bank.button.getLabelValue());
        bank.button.performClick();
        SubscribeActivity subscribe = TestHost.next(SubscribeActivity.class);
        assertEquals("Valider (2/2)", subscribe.button.getLabelValue());
        InvoiceActivity after = Screens.openSummary(accept(subscribe), 0);
        assertEquals("Prélèvement mensuel (le 15 du mois), facture électronique",
                after.amountSection.paymentTypeText.getText().toString());
        // After the switch to monthly the banner must be hidden.
        assertEquals(View.GONE, after.banner.getVisibility());

        assertEquals(15, contract.jourPrelevement);
        assertEquals(iban, contract.banque.iban);
    }

    @Test
    public void paperlessIsSetFromTheInvoiceBanner() {
        InvoiceActivity summary = Screens.openSummary(0);
        TestHost.idleUntil(() -> summary.banner.getVisibility() == View.VISIBLE);
        summary.banner.performClick();
        EFactureActivity efacture = TestHost.next(EFactureActivity.class);
        // The button stays inactive until the checkbox is ticked, as on the subscribe screen.
        assertFalse(efacture.button.isClickable());
        efacture.findViewById(R.id.checkox).performClick();
        efacture.button.performClick();
        accept(TestHost.next(SubscribeActivity.class));
        // Accepting must set both paperless and the "PRE" payment mode on the server.
        assertTrue(server.store().contract("3000101").abonnement.eInvoiceEnable);
        assertEquals("PRE", server.store().contract("3000101").modePaiement);
    }
}
