/*
 * Reports whether the device can use weak-class biometric authentication right now, through one
 * lazily created shared instance.
 */
package app.client.mobile.core.support;

import android.content.Context;

import androidx.biometric.BiometricManager;

public class BiometricHelper {

    public static BiometricHelper instance;

    /**
     * Creates the instance on first call and returns that same object afterwards; nothing here
     * resets it.
     */
    public static BiometricHelper getInstance() {
        if (instance == null) {
            instance = new BiometricHelper();
        }
        return instance;
    }

    /**
     * True when the phone can authenticate with a weak biometric (enrolled and available).
     */
    public boolean isBiometricAvailable(Context context) {
        return BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                == BiometricManager.BIOMETRIC_SUCCESS;
    }
}
