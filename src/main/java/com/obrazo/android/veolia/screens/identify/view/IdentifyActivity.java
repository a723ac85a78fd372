/*
 * Drives the login screen. onCreate styles the status bar and links, restores a saved identifier
 * into the form and the remember-me switch, and shows the meeting row only when a meeting URL
 * resource is set. It may also start biometric login and requests news. The connect button checks
 * the identifier and password locally and hands them to the IdentifyPresenterImpl created in
 * onCreate. Other handlers open account creation, forgot password, invoice payment, web pages and
 * help. Only the forgot-password screen is started for a result, and onActivityResult shows its
 * returned description in a dialog.
 */
package com.obrazo.android.veolia.screens.identify.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.analytics.AnalyticsHelper;
import app.ui2.BaseActivity;
import app.identify.IdentifyPresenter;
import app.identify.IdentifyView;
import app.identify.impl.ActuLoadCallback;
import app.identify.impl.IdentifyPresenterImpl;
import app.identify.listeners.SouvenirCheckListener;
import app.network.ApiClient;
import app.support.BiometricManagerHolder;
import app.client.mobile.core.support.BiometricHelper;
import app.support.IntentFactory;
import app.client.mobile.core.util.KeyboardHelper;
import app.util.SecurePrefs;
import app.util.UrlConfig;
import app.util.UrlConstants;

import com.obrazo.android.veolia.screens.createaccount.view.CreateAccountActivity;
import com.obrazo.android.veolia.screens.fetchinvoice.view.FetchInvoiceActivity;
import com.obrazo.android.veolia.screens.forgotpassword.view.ForgotPasswordActivity;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.android.veolia.ui.sections.base.AlertBannerSection;
import com.obrazo.android.veolia.ui.views.InputTextView;
import com.obrazo.android.veolia.ui.views.LabeledArrowRow;
import com.obrazo.veolia.med.R;

public class IdentifyActivity extends BaseActivity implements IdentifyView {

    @BindView(R.id.forgot_password_label) public AppCompatTextView forgotPassword;
    @BindView(R.id.contact_label) public AppCompatTextView contactLabel;
    @BindView(R.id.rgpd_label) public AppCompatTextView rgpdLabel;
    @BindView(R.id.legal_label) public AppCompatTextView legalLabel;
    @BindView(R.id.identifier_input) public InputTextView identifierInput;
    @BindView(R.id.password_input) public InputTextView passwordInput;
    @BindView(R.id.row_3_infos) public LabeledArrowRow payInvoiceRow;
    @BindView(R.id.row_4_infos) public LabeledArrowRow meetingRow;
    @BindView(R.id.alert_banner_section) public AlertBannerSection alertBannerSection;
    @BindView(R.id.switcher) public Switch rememberMeSwitch;

    /**
     * Set in onCreate to an IdentifyPresenterImpl; onConnectClicked casts it back to that type, so
     * it must stay that type.
     */
    public IdentifyPresenter presenter;

    @Override public int getLayoutResId() {
        return R.layout.activity_identify;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.windowBackground));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Binding happens before any bound view is used below.
        ButterKnife.bind(this, getWindow().getDecorView());
        IdentifyPresenterImpl presenterImpl = new IdentifyPresenterImpl(this, this);
        presenter = presenterImpl;
        AnalyticsHelper analytics = AnalyticsHelper.getInstance(presenterImpl.activity);
        analytics.firebaseAnalytics.setCurrentScreen(analytics.activity, "accueil", null);
        // The flags are read from forgotPassword only and then applied to all four labels, so the
        // contact, RGPD and legal labels get forgotPassword's paint flags plus underline, not
        // their own.
        int flags = forgotPassword.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG;

        SecurePrefs securePrefs = SecurePrefs.getInstance(this);
        // Null when nothing was saved; setText then leaves the field empty and the switch below is
        // set unchecked.
        String identifier = securePrefs.prefs.getString("identifier_pref_key", null);
        forgotPassword.setPaintFlags(flags);
        contactLabel.setPaintFlags(flags);
        rgpdLabel.setPaintFlags(flags);
        legalLabel.setPaintFlags(flags);

        identifierInput.input.setInputType(InputType.TYPE_CLASS_NUMBER);
        identifierInput.setMaxLength(7);
        identifierInput.input.setText(identifier);

        passwordInput.setupPasswordInput();

        // The listener is attached before setChecked, so if setChecked changes the switch's state,
        // SouvenirCheckListener is notified of that change too.
        rememberMeSwitch.setOnCheckedChangeListener(new SouvenirCheckListener(this));
        rememberMeSwitch.setChecked(identifier != null && !identifier.isEmpty());
        alertBannerSection.setTitle("Info COVID-19");

        // A blank or whitespace-only meeting_login_url leaves the meeting row and the pay row's
        // divider as the layout set them. The same string is appended to baseUrl in
        // onMeetingClicked.
        if (!presenterImpl.activity.getString(R.string.meeting_login_url).trim().isEmpty()) {
            payInvoiceRow.divider.setVisibility(View.VISIBLE);
            meetingRow.setVisibility(View.VISIBLE);
        }

        // One BiometricManagerHolder is created lazily and kept in the static field, so later
        // visits reuse it. The presenter receives it before the biometric call below.
        if (BiometricManagerHolder.instance == null) {
            BiometricManagerHolder.instance = new BiometricManagerHolder(presenterImpl.activity);
        }
        presenterImpl.biometricManager = BiometricManagerHolder.instance;
        // Biometric login starts automatically only when the device supports it and the preference
        // is true; a missing preference counts as false.
        if (BiometricHelper.getInstance().isBiometricAvailable(presenterImpl.activity)
                && SecurePrefs.getInstance(presenterImpl.activity).prefs.getBoolean("biometric_enabled_pref_key", false)) {
            presenterImpl.authenticateBiometric(false);
        }
        // The news request runs on every onCreate, and its result is handled by ActuLoadCallback
        // on the presenter.
        presenterImpl.activity.executeTask(ApiClient.service.getNews(), new ActuLoadCallback(presenterImpl));
    }

    @OnClick(R.id.connect_button) public void onConnectClicked() {
        AnalyticsHelper.getInstance(this).firebaseAnalytics.logEvent("tap_je_me_connecte", null);
        String identifier = identifierInput.getText();
        String password = passwordInput.getText();
        IdentifyPresenterImpl presenterImpl = (IdentifyPresenterImpl) presenter;
        boolean valid = true;
        // The identifier is checked first, so only one message shows. For example, "123456" gives
        // the identifier message, while "1234567" with "abcdefgh" passes the length check and
        // fails the password pattern (no uppercase, no digit).
        if (identifier.length() != 7) {
            presenterImpl.activity.showMessage(
                    presenterImpl.activity.getString(R.string.wrong_identifier_message_identify_activity));
            valid = false;
        } else if (!password.matches("(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).{8,}$")) {
            // At least 8 characters with a lowercase letter, an uppercase letter and a digit
            presenterImpl.activity.showMessage(
                    presenterImpl.activity.getString(R.string.wrong_password_format_message_identify_activity));
            valid = false;
        }
        // On success the presenter stores the identifier and password, and the keyboard is hidden
        // before login starts.
        if (valid) {
            presenterImpl.identifier = identifier;
            presenterImpl.password = password;
            KeyboardHelper.getInstance().hideKeyboard(presenterImpl.activity);
            presenterImpl.login(false, identifier, password);
        }
    }

    @OnClick(R.id.create_button) public void onCreateClicked() {
        Intent intent = new Intent(this, CreateAccountActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.forgot_password_label) public void onForgotPasswordClicked() {
        // The request code passed below must equal the one onActivityResult checks, or the
        // returned description is never shown.
        Intent intent = new Intent(this, ForgotPasswordActivity.class);
        // 9334: request code of the forgot password screen
        startActivityForResult(intent, 9334);
    }

    @OnClick(R.id.contact_label) public void onContactClicked() {
        Intent intent = IntentFactory.getInstance().createContactIntent(this);
        startActivity(intent);
    }

    @OnClick(R.id.legal_label) public void onLegalLabelClicked() {
        AnalyticsHelper.getInstance(this).firebaseAnalytics.logEvent("tap_mentions_legales", null);

        Intent intent = IntentFactory.getInstance().createViewIntent(UrlConstants.legalNoticeUrl);
        startActivity(intent);
    }

    @OnClick(R.id.rgpd_label) public void onRGPDClicked() {
        AnalyticsHelper.getInstance(this).firebaseAnalytics.logEvent("tap_rgpd", null);

        Intent intent = IntentFactory.getInstance().createViewIntent(UrlConstants.privacyPolicyUrl);
        startActivity(intent);
    }

    @OnClick(R.id.row_1_infos) public void onCityWaterClicked() {
        Intent intent = IntentFactory.getInstance().createCitySelectorIntent(this);
        startActivity(intent);
    }

    @OnClick(R.id.row_2_infos) public void onMoveInClicked() {
        AnalyticsHelper.getInstance(this).firebaseAnalytics.logEvent("tap_j_emmenage", null);

        Intent intent = IntentFactory.getInstance().createWebviewIntent(this, getString(R.string.title_move_in_activity), UrlConstants.moveInUrl);
        startActivity(intent);
    }

    @OnClick(R.id.row_3_infos) public void onPayInvoiceClicked() {
        Intent intent = new Intent(this, FetchInvoiceActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.row_4_infos) public void onMeetingClicked() {
        // The URL is baseUrl with meeting_login_url appended as-is, with no separator added, so
        // any slash between them must come from one of the two strings.
        Intent intent = IntentFactory.getInstance().createWebviewIntent(this, getString(R.string.row_4_informations_identify_activity), UrlConfig.getInstance().baseUrl + getString(R.string.meeting_login_url));
        startActivity(intent);
    }

    @OnClick(R.id.help_icon) public void onHelpIconClicked() {
        AnalyticsHelper.getInstance(this).firebaseAnalytics.logEvent("tap_identifiant_info", null);
        String helpMessage = getString(R.string.help_icon_message_identify_activity);
        showMessage(helpMessage);
    }

    /**
     * show controls the whole banner and hideArrow only its arrow; they are independent, so the
     * arrow's state changes even while the banner is hidden.
     */
    public void updateAlertBanner(boolean show, boolean hideArrow) {
        alertBannerSection.setVisibility(show ? View.VISIBLE : View.GONE);
        alertBannerSection.arrow.setVisibility(hideArrow ? View.GONE : View.VISIBLE);
    }

    public Dialog dialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the forgot-password screen is handled; the dialog shows
        // the "description_intent" extra from the returned data.
        if (requestCode == 9334 && resultCode == Activity.RESULT_OK) {
            String message = data.getStringExtra("description_intent");
            DialogBuilder builder = new DialogBuilder(this);
            builder.setMessageText(message);
            builder.show();
        }
    }
}
