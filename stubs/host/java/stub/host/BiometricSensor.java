// Stand-in for the phone's biometric sensor, for the Robolectric host only (the start and the
// tests install it; the app never does): Robolectric's own biometric shadows answer for it. A
// finger on the sensor is ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully().
package stub.host;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

public final class BiometricSensor {
    /** The phone has a sensor with an enrolled finger. */
    public static void install(Context context) {
        ((ShadowBiometricManager) Shadow.extract(context.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
    }
}
