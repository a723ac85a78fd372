/*
 * Wraps an androidx BiometricManager built from the constructor's context and exposes it through
 * the public manager field.
 */
package app.support;

import androidx.biometric.BiometricManager;

import android.content.Context;

public class BiometricManagerHolder {
    public static BiometricManagerHolder instance;

    public BiometricManager manager;

    public BiometricManagerHolder(Context context) {
        // One manager is created per holder, from the given context.
        manager = BiometricManager.from(context);
    }
}
