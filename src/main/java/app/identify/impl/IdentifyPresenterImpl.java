/*
 * Drives sign-in for the identify screen. login posts the credentials through ApiClient and shows
 * progress during the call. On success it either stores the tokens and may offer biometric
 * sign-in, or, for a biometric run, marks biometrics enabled and goes to the dashboard.
 * authenticateBiometric shows a system biometric prompt that on success reruns login or goes home.
 * biometricManager must be assigned before either method runs, since the constructor does not set
 * it.
 */
package app.identify.impl;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import app.analytics.AnalyticsHelper;
import app.identify.IdentifyPresenter;
import app.identify.IdentifyView;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.support.IntentFactory;
import app.support.BiometricManagerHolder;
import app.ui2.BaseActivity;
import app.util.SecurePrefs;

import com.obrazo.android.veolia.io.body.ConnectBody;
import com.obrazo.android.veolia.io.response.CustomerResponse;
import com.obrazo.android.veolia.screens.identify.view.IdentifyActivity;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.veolia.med.R;

import retrofit2.Response;

public class IdentifyPresenterImpl implements IdentifyPresenter {

    /**
     * Starts null; the biometric login rerun passes this field and identifier to login with
     * whatever values they hold when the prompt succeeds.
     */
    public String password = null;
    public IdentifyView view;
    public String identifier;
    public BaseActivity activity;
    /**
     * Not set by the constructor; both canAuthenticate checks dereference its manager field.
     */
    public BiometricManagerHolder biometricManager;

    /**
     * Does nothing unless the device can authenticate. When isLogin is true, a success reruns
     * login in biometric mode with the stored identifier and password; otherwise it only navigates
     * home.
     */
    public final void authenticateBiometric(final boolean isLogin){
        // BIOMETRIC_WEAK accepts class 2 biometrics as well as strong ones; any result other than
        // BIOMETRIC_SUCCESS skips the prompt without feedback.
        if (biometricManager.manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS){
            // Callbacks run on the main-thread executor, so the toasts and navigation happen on
            // the UI thread.
            BiometricPrompt prompt = new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    // Errors, including the user pressing the negative button, show the same toast
                    // as a rejected attempt.
                    activity.showToast(activity.getString(R.string.biometric_error_message));
                }

                @Override
                public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                    if (isLogin){
                        login(true, identifier, password);
                    }else {
                        navigateHome();
                    }
                }

                @Override
                public void onAuthenticationFailed() {
                    // Fires for each rejected attempt while the prompt stays open, so this toast
                    // can appear several times.
                    activity.showToast(activity.getString(R.string.biometric_error_message));
                }
            });
            // The negative button text is required when device credentials are not allowed; build
            // throws without it.
            BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(activity.getString(R.string.biometric_dialog_title))
                    .setNegativeButtonText(activity.getString(R.string.biometric_dialog_negative_button))
                    .build();
            prompt.authenticate(promptInfo);
        }
    }

    public IdentifyPresenterImpl(BaseActivity baseActivity, IdentifyView view) {
        this.activity = baseActivity;
        this.view = view;
    }

    /**
     * The identifier and password parameters shadow the fields; the request and the success
     * handler use the parameters.
     */
    public final void login(final boolean isBiometric, final String identifier, String password) {
        // Progress is shown before the request, and both callback paths hide it again.
        activity.toggleProgress(null, true);
        // The biometric flag is sent as "1" for a biometric login and as null otherwise.
        activity.executeTask(ApiClient.service
                .login(new ConnectBody(isBiometric ? "1" : null, identifier, password)),
                new ApiCallback<CustomerResponse>() {
                    @Override
                    public void onError(Response<CustomerResponse> response) {
                        // onError hides progress and logs a form-error event.
                        activity.toggleProgress(null, false);
                        AnalyticsHelper.getInstance(activity).firebaseAnalytics.logEvent("alert_form_erreurs", null);
                    }

                    @Override
                    public void onSuccess(Response<CustomerResponse> response) {
                        // A password login saves the identifier, token and refresh token, each
                        // with its own commit, before deciding on the biometric offer.
                        if (!isBiometric) {
                            AnalyticsHelper.getInstance(activity).firebaseAnalytics.logEvent("login", null);
                            SecurePrefs.getInstance(activity).getEditor().putString("identifier_pref_key", identifier).commit();
                            SecurePrefs.getInstance(activity).getEditor().putString("token_pref_key", response.body().token).commit();
                            SecurePrefs.getInstance(activity).getEditor().putString("refresh_token_pref_key", response.body().refreshToken).commit();
                            // The offer appears only when biometrics are usable and the
                            // saved-identifier preference is true; that preference reads as false
                            // when absent.
                            if (biometricManager.manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
                                    && SecurePrefs.getInstance(activity).prefs.getBoolean("save_identifier_pref_key", false)) {
                                BiometricAcceptClickListener acceptListener = new BiometricAcceptClickListener(IdentifyPresenterImpl.this);
                                IdentifyContinueClickListener declineListener = new IdentifyContinueClickListener(IdentifyPresenterImpl.this);
                                // The view is cast to IdentifyActivity, so this path needs the
                                // view to be that activity.
                                IdentifyActivity identifyActivity = (IdentifyActivity) view;
                                DialogBuilder builder = new DialogBuilder(identifyActivity);
                                builder.setMessageText(identifyActivity.getString(R.string.biometric_alert_explanation));
                                builder.button.setLabelValue(identifyActivity.getString(R.string.biometric_alert_yes));
                                builder.setSecondButtonLabel(identifyActivity.getString(R.string.biometric_alert_no));
                                builder.button.setOnClickListener(acceptListener);
                                // The decline button and the close icon share one listener, which
                                // dismisses the dialog and goes home.
                                builder.button2.setOnClickListener(declineListener);
                                builder.closeIcon.setOnClickListener(declineListener);
                                // Stored on the activity so that BiometricAcceptClickListener can
                                // dismiss it.
                                identifyActivity.dialog = builder;
                                builder.show();
                            } else {
                                navigateHome();
                            }
                        }else {
                            // A successful biometric login only sets the enabled flag; this path
                            // saves no tokens.
                            SecurePrefs.getInstance(activity).getEditor().putBoolean("biometric_enabled_pref_key", true).commit();
                            navigateHome();
                        }
                        // Runs after navigation starts or the dialog is shown, so every success
                        // path ends with progress hidden.
                        activity.toggleProgress(null, false);
                    }
                });
    }

    /**
     * Shared by the prompt callback, the continue listener and both login success paths.
     */
    public final void navigateHome(){
        activity.startActivity(IntentFactory.getInstance().createDashboardIntent(activity));
    }
}
