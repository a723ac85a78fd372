/*
 * Reacts to a checkable button being toggled by logging one of two analytics events and saving the
 * new checked state as a boolean in SecurePrefs, so the saved value always follows the latest
 * toggle.
 */
package app.identify.listeners;

import android.widget.CompoundButton;

import app.analytics.AnalyticsHelper;
import app.util.SecurePrefs;

import com.obrazo.android.veolia.screens.identify.view.IdentifyActivity;

import java.util.Objects;

public final class SouvenirCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final IdentifyActivity activity;

    public SouvenirCheckListener(IdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Objects.requireNonNull(activity);
        AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance(activity);
        String eventName = isChecked ? "check_souvenir_de_moi" : "uncheck_souvenir_de_moi";
        // The event carries no parameters; its name alone records whether the box was checked or
        // unchecked.
        analyticsHelper.firebaseAnalytics.logEvent(eventName, null);
        // Persist whether the identifier should be remembered
        SecurePrefs.getInstance(activity).getEditor().putBoolean("save_identifier_pref_key", isChecked).commit();
    }
}
