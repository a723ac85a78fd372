/*
 * Countdown timer owned by an IdentifyPresenter; ticks do nothing and only the finish acts. On
 * expiry it opens the dashboard when biometric unlock is off, the identifier is saved and
 * AuthTokenHelper reports a login. In every other case it restarts IdentifyActivity in a fresh
 * task.
 */
package app.identify.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

import app.support.AuthTokenHelper;
import app.support.IntentFactory;
import app.util.SecurePrefs;

import com.obrazo.android.veolia.screens.identify.view.IdentifyActivity;

public class IdentifyCountDownTimer extends CountDownTimer {
    public final IdentifyPresenter owner;

    public IdentifyCountDownTimer(IdentifyPresenter owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        Activity activity = owner.activity;
        Intent intent;
        // Both preference flags default to false when unset, so with no saved preferences the
        // timer goes to IdentifyActivity.
        if (!SecurePrefs.getInstance(activity).prefs.getBoolean("biometric_enabled_pref_key", false)
                && SecurePrefs.getInstance(owner.activity).prefs.getBoolean("save_identifier_pref_key", false)
                && AuthTokenHelper.getInstance().isLoggedIn(owner.activity)) {
            intent = IntentFactory.getInstance().createDashboardIntent(owner.activity);
        } else {
            // NEW_TASK with CLEAR_TASK removes every activity in the current task before
            // IdentifyActivity starts.
            intent = new Intent(owner.activity, IdentifyActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        activity.startActivity(intent);
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
