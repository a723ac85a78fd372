// Stand-in for CameraX (androidx.camera), which cannot join this build: the phone's camera as
// the app uses it. Taking pictures; the app binds it only so the camera opens.
package androidx.camera.core;

public final class ImageCapture extends UseCase {
    private ImageCapture() {
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
