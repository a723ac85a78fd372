package app.support;

import androidx.biometric.BiometricManager;

import android.content.Context;

public class RequestQueueHolder {
    public static RequestQueueHolder instance;

    public BiometricManager requestQueue;

    public RequestQueueHolder(Context context) {
        // One queue is created per holder, from the given context.
        requestQueue = BiometricManager.from(context);
    }
}
