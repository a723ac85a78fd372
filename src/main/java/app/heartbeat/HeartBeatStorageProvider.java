package app.heartbeat;

import android.content.Context;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo;
import com.google.firebase.heartbeatinfo.HeartBeatInfoStorage;
import com.google.firebase.inject.Provider;

/**
 * Resolves the heartbeat storage for the stored context only when get() is called. The result is
 * returned typed as Object.
 */
public final class HeartBeatStorageProvider implements Provider {
    public final Context context;

    public HeartBeatStorageProvider(Context applicationContext) {
        this.context = applicationContext;
    }

    @Override // com.google.firebase.inject.Provider
    public Object get() {
        Context context = this.context;
        int nextVersion = DefaultHeartBeatInfo.a;
        return HeartBeatInfoStorage.getInstance(context);
    }
}
