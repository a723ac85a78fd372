package app.heartbeat;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo;

import java.util.concurrent.Callable;

/**
 * Wraps the heartbeat call for one tag so an executor can run it; the result is always null.
 */
public final class HeartBeatStoreTask implements Callable {
    public final DefaultHeartBeatInfo heartBeatInfo;
    public final String tag;

    public HeartBeatStoreTask(DefaultHeartBeatInfo heartBeatInfo, String tag) {
        this.heartBeatInfo = heartBeatInfo;
        this.tag = tag;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        this.heartBeatInfo.b(this.tag);
        return null;
    }
}
