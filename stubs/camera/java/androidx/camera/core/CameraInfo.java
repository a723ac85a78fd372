// Stand-in for CameraX (androidx.camera), which cannot join this build: the phone's camera as
// the app uses it. What a bound camera has and its torch's state (TorchState.ON or OFF).
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    boolean hasFlashUnit();

    LiveData<Integer> getTorchState();
}
