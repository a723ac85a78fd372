/*
 * Checks the logged-out entry points against the stub server. These are the splash's choice of
 * next screen, field checks and login, biometric sign-in, the remember-me switch and the news
 * banner. Forgotten password, account creation, the captcha, the other rows of the login screen
 * and token refresh are covered too. Choices are stored in SecurePrefs under keys such as
 * token_pref_key, save_identifier_pref_key and biometric_enabled_pref_key, which the splash reads
 * on each start, so tests change those keys between splash runs. Each started screen is read in
 * order with nextStarted.
 */
package com.obrazo.android.veolia.screens.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestHost.idleUntil;
import static testing.TestHost.next;
import static testing.TestHost.nextStarted;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.obrazo.android.veolia.screens.cityselector.view.CitySelectorActivity;
import com.obrazo.android.veolia.screens.contact.view.ContactActivity;
import com.obrazo.android.veolia.screens.createaccount.view.CreateAccountActivity;
import com.obrazo.android.veolia.screens.dashboard.view.DashboardActivity;
import com.obrazo.android.veolia.screens.fetchinvoice.view.FetchInvoiceActivity;
import com.obrazo.android.veolia.screens.forgotpassword.view.ForgotPasswordActivity;
import com.obrazo.android.veolia.screens.identify.view.IdentifyActivity;
import com.obrazo.android.veolia.screens.splash.view.SplashActivity;
import com.obrazo.android.veolia.screens.webview.view.WebviewGenericActivity;
import com.obrazo.android.veolia.ui.components.CapchaComponent;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.veolia.med.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.TimeZone;

import app.cache.ContractCache;
import app.form.datepicker.DatePickedListener;
import app.util.SecurePrefs;
import app.util.UrlConstants;
import stub.host.BiometricSensor;
import testing.TestHost;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Class names compared with the component of each started intent.
     */
    private static final String LOGIN = IdentifyActivity.class.getName();
    private static final String HOME = DashboardActivity.class.getName();
    private Context context;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        context = RuntimeEnvironment.getApplication();
    }

    private SecurePrefs prefs() {
        return SecurePrefs.getInstance(context);
    }

    private static String opened() {
        // Consumes the next recorded start, so successive calls walk through the screens in the
        // order they were opened.
        return nextStarted().getComponent().getClassName();
    }

    private static String dialogText() {
        // Reads the message of the latest DialogBuilder, where the login screen shows refusals and
        // answers.
        return ((DialogBuilder) ShadowDialog.getLatestDialog()).message.getText().toString();
    }

    /** A tap, then the main looper runs (taps are debounced until it does). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static IdentifyActivity loginScreen() {
        return Robolectric.buildActivity(IdentifyActivity.class).setup().get();
    }

    private static IdentifyActivity typeAndConnect(String identifier, String password) {
        IdentifyActivity login = loginScreen();
        login.identifierInput.input.setText(identifier);
        login.passwordInput.input.setText(password);
        click(login, R.id.connect_button);
        return login;
    }

    /** Starts the splash, checks it stays 2 s with its two images, returns what it opens. */
    private static Intent splash() {
        // The time is taken before building the splash, so idling until start plus 1900 ms stops
        // 100 ms short of the 2 s wait; if building took 30 ms, the looper idles 1870 ms more.
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 1900 - SystemClock.uptimeMillis()));
        // Nothing may start before 2 s; the next 100 ms crosses that mark, and a screen must then
        // have been started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = nextStarted();
        // Both images load asynchronously, so they are polled after the start.
        idleUntil(() -> ((ImageView) splash.findViewById(R.id.splash_image)).getDrawable() != null
                && ((ImageView) splash.findViewById(R.id.logo_splash_image)).getDrawable() != null);
        return next;
    }

    /** Job 1 and the splash's three-way choice. */
    @Test
    public void splashOpensDashboardOnlyWhenRememberedWithTokenAndNoBiometrics() {
        Intent first = splash();
        assertEquals(LOGIN, first.getComponent().getClassName());
        // The login opens as a new task that clears the old one, so Back from it does not return
        // to the splash.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, first.getFlags());
        // Remember-me together with a token sends the splash to the dashboard.
        prefs().getEditor().putBoolean("save_identifier_pref_key", true).putString("token_pref_key", "t").commit();
        assertEquals(HOME, splash().getComponent().getClassName());
        // Biometrics override that choice: the login screen is shown so the sensor can be asked.
        prefs().getEditor().putBoolean("biometric_enabled_pref_key", true).commit();
        assertEquals(LOGIN, splash().getComponent().getClassName());
    }

    @Test
    public void identifierAndPasswordAreCheckedOnThePhone() {
        String identifierFault = context.getString(R.string.wrong_identifier_message_identify_activity);
        String passwordFault = context.getString(R.string.wrong_password_format_message_identify_activity);
        // Each case is identifier, password and expected message. A six-digit or empty identifier
        // fails the identifier check. A password fails when too short, without an upper-case
        // letter, without a lower-case letter or without digits.
        String[][] cases = {{"100000", "Lilas2024!", identifierFault}, {"", "Lilas2024!", identifierFault},
                {"1000001", "Lilas24", passwordFault}, {"1000001", "lilas2024!", passwordFault},
                {"1000001", "LILAS2024!", passwordFault}, {"1000001", "LilasLilas", passwordFault}};
        for (String[] c : cases) {
            typeAndConnect(c[0], c[1]);
            // The case is put into the failure message so a failing row can be told apart.
            assertEquals(c[0] + "/" + c[1], c[2], dialogText());
        }
        // Of eleven digits typed, the field keeps only the first seven, and none of the refused
        // attempts stored a token.
        assertEquals("1234567", typeAndConnect("12345678901", "x").identifierInput.getText());
        assertNull(prefs().prefs.getString("token_pref_key", null));
    }

    /** Job 2. */
    @Test
    public void loginShowsServerRefusalThenStoresTokensAndOpensDashboard() {
        // A wrong password reaches the server, whose refusal text is shown as it comes. The wait
        // is needed because the answer arrives asynchronously.
        typeAndConnect(TestHost.CLIENT, "Lilas2025!");
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Identifiant ou mot de passe incorrect.", dialogText());
        typeAndConnect(TestHost.CLIENT, TestHost.PASSWORD);
        assertEquals(HOME, opened());
        assertEquals(TestHost.CLIENT, prefs().prefs.getString("identifier_pref_key", null));
        assertNotNull(prefs().prefs.getString("token_pref_key", null));
        assertNotNull(prefs().prefs.getString("refresh_token_pref_key", null));
    }

    /** Job 3. */
    @Test
    public void biometricsOfferedAfterLoginThenUsedOnNextStart() {
        // Installed before the login screen exists, so the app finds a sensor when it decides
        // whether to offer biometrics.
        BiometricSensor.install(context);
        IdentifyActivity login = loginScreen();
        login.rememberMeSwitch.setChecked(true);
        login.identifierInput.input.setText(TestHost.CLIENT);
        login.passwordInput.input.setText(TestHost.PASSWORD);
        click(login, R.id.connect_button);
        // The offer comes only after the server accepts the login, so it is awaited through
        // login.dialog.
        idleUntil(() -> login.dialog != null);
        assertEquals(context.getString(R.string.biometric_alert_explanation), dialogText());
        ((DialogBuilder) login.dialog).button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting starts a BiometricPrompt, which Robolectric's shadow then completes; only
        // after that is the dashboard opened and the preference set.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertEquals(HOME, opened());
        assertTrue(prefs().prefs.getBoolean("biometric_enabled_pref_key", false));

        // With biometrics on, the splash goes to the login screen, which prompts as soon as it is
        // created; a successful prompt opens the dashboard without typing.
        assertEquals(LOGIN, splash().getComponent().getClassName());
        loginScreen();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertEquals(HOME, opened());
    }

    /** Job 4. */
    @Test
    public void rememberMeIsStoredAndReadByTheSplash() {
        IdentifyActivity login = typeAndConnect(TestHost.CLIENT, TestHost.PASSWORD);
        // Drops the dashboard start so that the splash's own start is the next one read.
        nextStarted();
        // Without remember-me, a stored token alone does not send the splash to the dashboard.
        assertEquals(LOGIN, splash().getComponent().getClassName());
        // The switch writes the preference at once, without another login, and the next splash
        // reads it.
        login.rememberMeSwitch.setChecked(true);
        assertTrue(prefs().prefs.getBoolean("save_identifier_pref_key", false));
        assertEquals(HOME, splash().getComponent().getClassName());
        login.rememberMeSwitch.setChecked(false);
        assertFalse(prefs().prefs.getBoolean("save_identifier_pref_key", true));
    }

    /** Job 5. */
    @Test
    public void newsBannerShowsTitleAndOpensLink() {
        IdentifyActivity login = loginScreen();
        idleUntil(() -> login.alertBannerSection.getVisibility() == View.VISIBLE);
        String title = login.alertBannerSection.title.getText().toString();
        // The title and link come from the stub server's news item.
        assertEquals("Travaux sur le réseau : coupures possibles le 12 janvier", title);
        login.alertBannerSection.performClick();
        // The banner opens the generic web screen with the title and the link as extras.
        Intent web = nextStarted();
        assertEquals(WebviewGenericActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(title, web.getStringExtra("title_intent"));
        assertEquals(TestHost.server().baseUrl() + "/pages/actu-travaux", web.getStringExtra("url_intent"));
    }

    /** Job 6. */
    @Test
    public void forgotPasswordChecksFieldsThenShowsTheAnswerOnTheLoginScreen() {
        IdentifyActivity login = loginScreen();
        click(login, R.id.forgot_password_label);
        // The screen is started for a result, so it is built from that same intent and its result
        // is later handed back to the login screen.
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, asked.intent).setup().get();
        // An email without a top-level domain and a six-digit contract number both fail.
        forgot.emailInput.input.setText("claire.martin@example");
        forgot.contractInput.input.setText("300010");
        click(forgot, R.id.button);
        assertEquals(View.VISIBLE, forgot.emailInput.errorMessage.getVisibility());
        assertEquals(View.VISIBLE, forgot.contractInput.errorMessage.getVisibility());

        forgot.emailInput.input.setText("claire.martin@example.org");
        forgot.contractInput.input.setText("3000101");
        click(forgot, R.id.button);
        idleUntil(forgot::isFinishing);
        // The login screen shows the returned message, naming the address the mail was sent to.
        shadowOf(login).receiveResult(asked.intent, shadowOf(forgot).getResultCode(), shadowOf(forgot).getResultIntent());
        assertEquals("Un e-mail pour choisir un nouveau mot de passe a été envoyé à claire.martin@example.org.", dialogText());
    }

    /** Job 7. */
    @Test
    public void createAccountNeedsTermsAndFieldsThenCreatesTheAccount() {
        click(loginScreen(), R.id.create_button);
        CreateAccountActivity create = next(CreateAccountActivity.class);
        // The create button stays unclickable until the terms switch is turned on.
        assertFalse(create.button.isClickable());
        create.dateInput.clickableInput.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(create.getSupportFragmentManager().findFragmentByTag("DATE_PICKER") instanceof MaterialDatePicker);
        // The picker gives the day's midnight in UTC; west of UTC it stays that day.
        TimeZone zone = TimeZone.getDefault();
        // A zone west of UTC checks the conversion: midnight UTC is the previous evening there, so
        // reading the local day would show the day before.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            new DatePickedListener(create).onPositiveButtonClick(
                    LocalDate.of(2025, 12, 20).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
        } finally {
            // Restored even on failure, since the default zone is shared by every test in the JVM.
            TimeZone.setDefault(zone);
        }
        // The date is shown as day/month/year.
        assertEquals("20/12/2025", create.dateInput.getText());
        create.emailInput.input.setText("louis.bernard@example.org");
        create.contractInput.input.setText("3000301");
        ((CompoundButton) create.findViewById(R.id.switcher)).setChecked(true);
        assertTrue(create.button.isClickable());
        // The invoice number is still empty, so its field shows an error and nothing is sent.
        click(create, R.id.button);
        assertEquals(View.VISIBLE, create.invoiceInput.errorMessage.getVisibility());

        create.invoiceInput.input.setText("71000401");
        click(create, R.id.button);
        idleUntil(create::isFinishing);
        // The toast gives the identifier the server assigned to the new account.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Votre compte est créé : votre identifiant 1000003"));
    }

    /** Job 8, and no captcha when logged in. */
    @Test
    public void captchaLoadsWhenLoggedOutAndOnRefresh() throws Exception {
        click(loginScreen(), R.id.row_3_infos);
        CapchaComponent captcha = next(FetchInvoiceActivity.class).capchaComponent;
        // The captcha image arrives from the server; clearing it and refreshing must load a new
        // image with a different code.
        idleUntil(() -> captcha.capchaImage.getDrawable() != null);
        String first = TestHost.server().captchaCode();
        captcha.capchaImage.setImageDrawable(null);
        captcha.findViewById(R.id.refresh_icon).performClick();
        idleUntil(() -> captcha.capchaImage.getDrawable() != null && !first.equals(TestHost.server().captchaCode()));

        // With the server reset and a token stored, the invoice screen acts as logged in and
        // requests no captcha.
        TestHost.server().reset();
        prefs().getEditor().putString("token_pref_key", "t").commit();
        Robolectric.buildActivity(FetchInvoiceActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(TestHost.server().captchaCode());
    }

    /** Job 9. */
    @Test
    public void otherRowsOpenTheirScreens() throws Exception {
        IdentifyActivity login = loginScreen();
        click(login, R.id.row_1_infos);
        assertEquals(CitySelectorActivity.class.getName(), opened());
        click(login, R.id.row_2_infos);
        // The move-in row opens a web screen whose URL extra is the move-in constant.
        assertEquals(UrlConstants.moveInUrl, nextStarted().getStringExtra("url_intent"));
        click(login, R.id.row_3_infos);
        assertEquals(FetchInvoiceActivity.class.getName(), opened());
        click(login, R.id.contact_label);
        assertEquals(ContactActivity.class.getName(), opened());
        click(login, R.id.legal_label);
        assertEquals(UrlConstants.legalNoticeUrl, nextStarted().getDataString());
        // TestHost.fetch returns status and body, and the legal and privacy links must serve PDFs
        // from the stub.
        assertTrue(TestHost.fetch(UrlConstants.legalNoticeUrl).startsWith("200 %PDF-"));
        click(login, R.id.rgpd_label);
        assertEquals(UrlConstants.privacyPolicyUrl, nextStarted().getDataString());
        assertTrue(TestHost.fetch(UrlConstants.privacyPolicyUrl).startsWith("200 %PDF-"));
        click(login, R.id.help_icon);
        // The help icon opens a dialog with its explanatory message.
        assertEquals(context.getString(R.string.help_icon_message_identify_activity), dialogText());
    }

    /** Job 10. */
    @Test
    public void expiredTokenIsRefreshedAndAFailedRefreshReturnsToLogin() throws Exception {
        // Zero-second tokens are issued already expired, so the dashboard built next must refresh.
        TestHost.server().setTokenSeconds(0);
        typeAndConnect(TestHost.CLIENT, TestHost.PASSWORD);
        Intent home = nextStarted();
        // Later tokens live 1800 s, so the refreshed one stays valid for the rest of the test.
        TestHost.server().setTokenSeconds(1800);
        String expired = prefs().prefs.getString("token_pref_key", null);
        Robolectric.buildActivity(DashboardActivity.class, home).setup();
        idleUntil(() -> ContractCache.getInstance().getContract() != null);
        // A changed stored token shows that the refresh replaced it.
        assertNotEquals(expired, prefs().prefs.getString("token_pref_key", null));

        TestHost.start(); // the app starts again after the server ended every session
        // The stored tokens are unknown to the fresh server, so the refresh fails: the dashboard
        // opens the login screen and removes the token.
        Robolectric.buildActivity(DashboardActivity.class, home).setup();
        assertEquals(LOGIN, opened());
        assertNull(prefs().prefs.getString("token_pref_key", null));
    }
}
