/*
 * Password-change screen that reads three password fields and checks each with the presenter's
 * isValid, plus an exact match between the new and confirm values. It then either sends an update
 * request or shows error messages under the fields. The activity builds an
 * UpdatePasswordPresenterImpl with itself as both constructor arguments, then reaches back through
 * the presenter's activity and view fields for analytics, progress, preferences and error display.
 * onCreate must run before onButtonClick, because it binds the inputs and assigns the presenter
 * that the click handler casts. The request's reply is handed to an UpdatePasswordCallback holding
 * that same presenter.
 */
package com.obrazo.android.veolia.screens.updatepassword.view;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.analytics.AnalyticsHelper;
import app.ui2.BaseActivity;
import app.ui2.BaseTitleActivity;
import app.network.ApiClient;
import app.password.api.UpdatePasswordPresenter;
import app.password.api.UpdatePasswordView;
import app.password.dialog.ShowUpdatePasswordDialogListener;
import app.password.request.UpdatePasswordCallback;
import app.password.request.UpdatePasswordPresenterImpl;
import app.util.SecurePrefs;

import com.obrazo.android.veolia.io.body.UpdatePasswordBody;
import com.obrazo.android.veolia.ui.views.InputTextView;
import com.obrazo.veolia.med.R;

/**
 * Password change screen. It also acts as the view for its own UpdatePasswordPresenterImpl, and all
 * input checks run locally before any request is sent.
 */
public class UpdatePasswordActivity extends BaseTitleActivity implements UpdatePasswordView {

    /**
     * Assigned once in onCreate; onButtonClick casts it to UpdatePasswordPresenterImpl, so any
     * other implementation stored here would throw ClassCastException on the first click.
     */
    public UpdatePasswordPresenter presenter;

    /**
     * Filled by the binding in onCreate; null before that and again after the binding is cleared.
     */
    @BindView(R.id.current_password) public InputTextView currentPassword;
    @BindView(R.id.new_password) public InputTextView newPassword;
    @BindView(R.id.confirm_password) public InputTextView confirmPassword;

    @Override
    public int getBodyLayoutResId() {
        return R.layout.activity_update_password;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.title_update_password_activity);
    }

    @Override
    public String getButtonLabel() {
        return getString(R.string.button_update_password_activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before any access to the three input fields below, since they are null until
        // bound.
        ButterKnife.bind(this, getWindow().getDecorView());

        // The presenter field is set and cast in one step. The cast in onButtonClick relies on the
        // field always holding this UpdatePasswordPresenterImpl.
        UpdatePasswordPresenterImpl request = (UpdatePasswordPresenterImpl) (presenter = new UpdatePasswordPresenterImpl(this, this));

        // The presenter was built with this activity for both arguments, and the code reads it
        // back as request.activity and request.view, so these calls act on this screen.
        AnalyticsHelper analytics = AnalyticsHelper.getInstance(request.activity);
        analytics.firebaseAnalytics.setCurrentScreen(analytics.activity, "modifier_mot_passe", null);

        UpdatePasswordActivity view = (UpdatePasswordActivity) request.view;
        currentPassword.setupPasswordInput();
        // Only the current-password field gets its error text here; the new and confirm fields get
        // theirs in onButtonClick, where the text depends on whether the two values match.
        String errorString = view.getString(R.string.password_format_error_update_password_activity);
        currentPassword.errorMessage.setText(errorString);

        view.newPassword.setupPasswordInput();
        view.confirmPassword.setupPasswordInput();

        view.setRightHeaderIcon(R.drawable.ic_help_password, new ShowUpdatePasswordDialogListener(view));
    }

    /* Override methods */

    @Override
    public void onButtonClick() {
        String currentText = currentPassword.getText();
        String newText = newPassword.getText();
        String confirmText = confirmPassword.getText();
        UpdatePasswordPresenterImpl request = (UpdatePasswordPresenterImpl) presenter;
        AnalyticsHelper.getInstance(request.activity).firebaseAnalytics.logEvent("tap_valider_form", null);

        // All checks run before the branch so each field's own result can drive its own error
        // line; the match test is exact String equality, so a difference in case or whitespace
        // counts as a mismatch.
        boolean currentValid = request.isValid(currentText);
        boolean newValid = request.isValid(newText);
        boolean confirmValid = request.isValid(confirmText);
        boolean matching = newText.equals(confirmText);

        // Example: all three values well formed but new and confirm differ gives matching false,
        // so the else branch runs even though no single field is malformed.
        if (currentValid && newValid && confirmValid && matching) {
            ((UpdatePasswordActivity) request.view).setErrorVisibility(false, false, false);
            // The progress indicator is switched on before the request is queued.
            request.activity.toggleProgress(null, true);
            BaseActivity activity = request.activity;
            // The account identifier is read from secure preferences, is null if it was never
            // stored, and is sent as is alongside the current and new passwords.
            String identifier = SecurePrefs.getInstance(activity).prefs.getString("identifier_pref_key", null);
            activity.executeTask(ApiClient.service.updatePassword(new UpdatePasswordBody(identifier, currentText, newText)),
                    new UpdatePasswordCallback(request));
        } else {
            // Logged once per failed submit, whichever field or rule failed.
            AnalyticsHelper.getInstance(request.activity).logEvent("alert_form_erreur", "type_erreur", "front");
            String error = request.activity.getString(R.string.password_format_error_update_password_activity);
            // The mismatch message replaces the format message once one of the new fields is well formed
            if (!matching && (newValid || confirmValid)) {
                // Example: new well formed, confirm malformed and different gives newValid true
                // and matching false, so both fields show the mismatch text instead of the format
                // text.
                error = request.activity.getString(R.string.input_no_match_error_update_password_activity);
            }
            // New and confirm always share one message, and any mismatch shows it under both; e.g.
            // two well-formed but different values show the mismatch text under both, while
            // current shows its error only if it is malformed.
            UpdatePasswordActivity view = (UpdatePasswordActivity) request.view;
            view.newPassword.errorMessage.setText(error);
            view.confirmPassword.errorMessage.setText(error);
            ((UpdatePasswordActivity) request.view).setErrorVisibility(!currentValid, !newValid || !matching,
                    !confirmValid || !matching);
        }
    }

    /**
     * Hidden errors use GONE rather than INVISIBLE, so a hidden message gives its space back to
     * the layout.
     */
    public void setErrorVisibility(boolean showForCurrent, boolean showForNew, boolean showForConfirm) {
        currentPassword.errorMessage.setVisibility(showForCurrent ? View.VISIBLE : View.GONE);
        newPassword.errorMessage.setVisibility(showForNew ? View.VISIBLE : View.GONE);
        confirmPassword.errorMessage.setVisibility(showForConfirm ? View.VISIBLE : View.GONE);
    }
}
