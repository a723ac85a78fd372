// Stand-in for CameraX (androidx.camera), which cannot join this build: the phone's camera as
// the app uses it. Commands to a bound camera.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    /** Turns the flash on as a torch, or off; done when the future completes. */
    ListenableFuture<Void> enableTorch(boolean torch);
}
