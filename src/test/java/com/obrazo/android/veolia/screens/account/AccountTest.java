/*
 * Drives the account screens end to end through TestHost. Each test signs in, waits for the
 * dashboard's data, opens the account screen and then the screen under test. It then checks what
 * that screen shows, what it sends, what ends up in the caches or the server's store, and which
 * screen opens next. Started screens are only recorded, not run, so the helpers either read the
 * next started intent or build the activity themselves from that intent. The info form's intent is
 * kept in a field so its result can later be handed back to the account screen.
 */
package com.obrazo.android.veolia.screens.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.obrazo.android.veolia.screens.account.view.AccountActivity;
import com.obrazo.android.veolia.screens.dashboard.view.DashboardActivity;
import com.obrazo.android.veolia.screens.efacture.view.EFactureActivity;
import com.obrazo.android.veolia.screens.terminatecontract.view.TerminateContractActivity;
import com.obrazo.android.veolia.screens.updateinfo.view.UpdateInfoActivity;
import com.obrazo.android.veolia.screens.updatepassword.view.UpdatePasswordActivity;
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

import app.cache.ContractCache;
import app.cache.CustomerCache;
import testing.TestHost;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        // Called before every test, because each test below signs in through TestHost and reads
        // the customer, contracts and password it provides.
        TestHost.start();
    }

    private static void click(View view) {
        view.performClick();
        // Idling the main looper runs whatever the click posted, so the assertions that follow see
        // its effects instead of work still queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String nextScreen() {
        // getNextStartedActivity consumes the recorded intent, so successive calls return
        // successive screens; when nothing was started it returns null and getComponent throws.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /** The account screen, opened from the dashboard's account banner. */
    private static AccountActivity account() {
        DashboardActivity dashboard = TestHost.login();
        // The banner is clicked only once the presenter holds the dashboard data, so the click
        // never lands before the asynchronous load ends.
        TestHost.idleUntil(() -> dashboard.presenter.dashboard != null);
        click(dashboard.accountBanner);
        return TestHost.next(AccountActivity.class);
    }

    /** Play answers the app's review request, and the app shows its review prompt. */
    private static void reviewPromptShows() {
        String title = RuntimeEnvironment.getApplication().getString(R.string.title_in_app_review_dashboard_activity);
        // Polls until the latest dialog is a DialogBuilder with the review title; any other
        // dialog, such as an error, keeps the wait going.
        TestHost.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogBuilder
                && title.equals(((DialogBuilder) ShadowDialog.getLatestDialog()).title.getText().toString()));
    }

    /**
     * The intent that started the info form, kept so that a test can pass it to receiveResult the
     * way the system returns a result.
     */
    private Intent formIntent;

    /** The personal info form, opened from the account screen's info section. */
    private UpdateInfoActivity updateInfo(AccountActivity account) {
        click(account.infosSection.button);
        // The click only records the intent, so it is read here and checked before anything is
        // built from it.
        formIntent = TestHost.nextStarted();
        assertEquals(UpdateInfoActivity.class.getName(), formIntent.getComponent().getClassName());
        // setup takes the form through create, start and resume with the very intent the account
        // screen sent, so its extras reach the form.
        return Robolectric.buildActivity(UpdateInfoActivity.class, formIntent).setup().get();
    }

    /** Job 6: the cached customer's name, phone and email; each banner opens its screen. */
    @Test
    public void accountShowsTheCustomerAndOpensItsScreens() {
        AccountActivity account = account();
        assertEquals("MME MARTIN Claire", account.infosSection.nameView.getText().toString());
        assertEquals("06 12 34 56 78", account.infosSection.phoneView.getText().toString());
        assertEquals("claire.martin@example.org", account.infosSection.emailView.getText().toString());
        click(account.updatePassword);
        assertEquals(UpdatePasswordActivity.class.getName(), nextScreen());
        click(account.eFactureBanner);
        assertEquals(EFactureActivity.class.getName(), nextScreen());
        click(account.terminateContract);
        assertEquals(TerminateContractActivity.class.getName(), nextScreen());

        // A contract that cannot be terminated gives its reason instead.
        ContractCache.getInstance().getContract().isResiliable = false;
        ContractCache.getInstance().getContract().resiliableLabel = "Résiliation impossible";
        click(account.terminateContract);
        assertEquals("Résiliation impossible",
                ((DialogBuilder) ShadowDialog.getLatestDialog()).message.getText().toString());
        // null proves this click started nothing; the earlier terminate click's intent was already
        // consumed by nextScreen.
        assertEquals(null, shadowOf(account).getNextStartedActivity());
    }

    /** Job 3 on the account screen: the other contract, paperless already, hides the paperless banner. */
    @Test
    public void switchingContractRedisplaysTheAccount() {
        AccountActivity account = account();
        assertEquals(View.VISIBLE, account.eFactureBanner.getVisibility());
        // Opening the header lays out the contract list, so getChildAt(1), the second contract,
        // exists to be tapped.
        click(account.contractsComponent.motionInnerHeader);
        click(account.contractsComponent.contractRecyclerView.getChildAt(1).findViewById(R.id.row_container));
        assertEquals("3000102", account.contractsComponent.getContractNumberContent());
        // The second contract is expected to be paperless already, so the paperless banner is
        // hidden once it is chosen.
        assertEquals(View.GONE, account.eFactureBanner.getVisibility());
    }

    /** Job 7: the form is prefilled, sent, cached, and the account screen shows the change. */
    @Test
    public void updatingPersonalInfoCachesTheCustomerAndRedisplaysTheAccount() {
        AccountActivity account = account();
        UpdateInfoActivity form = updateInfo(account);
        assertEquals("12 rue des Lilas", form.address.getText());
        assertEquals("69003", form.postCode.getText());
        assertEquals("LYON", form.city.getText());
        assertEquals("FR", form.country.getCountrySelected().code);
        form.email.input.setText("claire@example.net");
        click(form.button);
        // The update goes to TestHost's server asynchronously, so the test waits for the form to
        // finish rather than asserting just after the click.
        TestHost.idleUntil(form::isFinishing);
        assertEquals("claire@example.net", CustomerCache.getInstance().getCustomer().email);
        assertEquals(form.getString(R.string.profil_updated_update_password_activity), ShadowToast.getTextOfLatestToast());
        // The update asks Play for a review.
        reviewPromptShows();
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The form sets RESULT_OK, and receiveResult then calls the account screen's
        // onActivityResult, after which it must show the new email from the cache.
        shadowOf(account).receiveResult(formIntent, Activity.RESULT_OK, null);
        assertEquals("claire@example.net", account.infosSection.emailView.getText().toString());
    }

    /** Job 7: a field too short is refused on the phone, and nothing is sent. */
    @Test
    public void aShortFieldIsRefusedBeforeSending() {
        UpdateInfoActivity form = updateInfo(account());
        // Two characters are refused on the phone at once, with no waiting; only this field shows
        // an error and the form stays open.
        form.postCode.input.setText("69");
        click(form.button);
        assertEquals(View.VISIBLE, form.postCode.errorMessage.getVisibility());
        assertEquals(View.GONE, form.city.errorMessage.getVisibility());
        assertFalse(form.isFinishing());
    }

    /** Job 7, -3: the server proposes an address; confirming resends it with ForceQAS. */
    @Test
    public void anUnknownTownShowsTheProposalAndConfirmResendsIt() {
        UpdateInfoActivity form = updateInfo(account());
        form.city.input.setText("LYONNE");
        click(form.button);
        // The unknown town brings back the server's proposed address in a dialog instead of
        // finishing the form.
        TestHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        DialogBuilder dialog = (DialogBuilder) ShadowDialog.getLatestDialog();
        assertTrue(dialog.message.getText().toString().contains("12 RUE DES LILAS, 69003 LYON"));
        assertFalse(form.isFinishing());
        click(dialog.button);
        TestHost.idleUntil(form::isFinishing);
        // The cached address ends up as the server's uppercase proposal, not the typed town, which
        // shows the confirm click resent the proposed address.
        assertEquals("12 RUE DES LILAS, 69003 LYON", CustomerCache.getInstance().getCustomer().address);
    }

    /** Job 8: the password is checked on the phone, changed on the server, and the screen closes. */
    @Test
    public void updatingThePasswordChangesItAndCloses() {
        AccountActivity account = account();
        click(account.updatePassword);
        UpdatePasswordActivity screen = TestHost.next(UpdatePasswordActivity.class);
        screen.currentPassword.input.setText(TestHost.PASSWORD);
        screen.newPassword.input.setText("Tilleul2025");
        // The confirmation differs from the new password by one digit, so the check on the phone
        // refuses it before anything is sent.
        screen.confirmPassword.input.setText("Tilleul2026");
        click(screen.button);
        assertEquals(View.VISIBLE, screen.confirmPassword.errorMessage.getVisibility());
        assertEquals(screen.getString(R.string.input_no_match_error_update_password_activity),
                screen.confirmPassword.errorMessage.getText().toString());

        screen.confirmPassword.input.setText("Tilleul2025");
        click(screen.button);
        TestHost.idleUntil(screen::isFinishing);
        assertEquals(screen.getString(R.string.password_updated_update_password_activity), ShadowToast.getTextOfLatestToast());
        // The server's store now holds the new password, which proves the request reached it
        // rather than only that the screen closed.
        assertEquals("Tilleul2025", TestHost.server().store().customer(TestHost.CLIENT).password);
        reviewPromptShows();
    }

    /** Job 8: a wrong current password is refused by the server; the screen stays with its message. */
    @Test
    public void aWrongCurrentPasswordKeepsTheScreenOpen() {
        click(account().updatePassword);
        UpdatePasswordActivity screen = TestHost.next(UpdatePasswordActivity.class);
        screen.currentPassword.input.setText("Wrong2024!");
        screen.newPassword.input.setText("Tilleul2025");
        screen.confirmPassword.input.setText("Tilleul2025");
        click(screen.button);
        TestHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Le mot de passe actuel est incorrect.",
                ((DialogBuilder) ShadowDialog.getLatestDialog()).message.getText().toString());
        assertFalse(screen.isFinishing());
        // The store still holds TestHost.PASSWORD, so a rejected change leaves the server
        // untouched.
        assertEquals(TestHost.PASSWORD, TestHost.server().store().customer(TestHost.CLIENT).password);
    }
}
