// Stand-in for CameraX (androidx.camera), which cannot join this build: the phone's camera as
// the app uses it. The values of CameraInfo.getTorchState().
package androidx.camera.core;

public final class TorchState {
    public static final int OFF = 0;
    public static final int ON = 1;

    private TorchState() {
    }
}
