/*
 * Biometric prompt callback overriding no event; its constructor ignores the holder.
 */
package app.support;

import androidx.biometric.BiometricPrompt;

public class BiometricAuthenticationCallback extends BiometricPrompt.AuthenticationCallback {

    public BiometricAuthenticationCallback(BiometricManagerHolder helper) {
    }
}
