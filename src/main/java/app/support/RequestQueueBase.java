package app.support;

import androidx.biometric.BiometricPrompt;

public class RequestQueueBase extends BiometricPrompt.AuthenticationCallback {

    public RequestQueueBase(BiometricManagerHolder helper) {
    }
}
