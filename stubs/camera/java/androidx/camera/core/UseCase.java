// Stand-in for CameraX (androidx.camera), which cannot join this build: the phone's camera as
// the app uses it. A use of the camera bound to a lifecycle.
package androidx.camera.core;

public abstract class UseCase {
}
