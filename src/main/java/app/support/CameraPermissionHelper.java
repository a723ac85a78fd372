/*
 * Holds the app's camera objects and checks camera permission. isAvailable is true only once a
 * camera with a flash unit has been assigned, and requestCameraPermission asks the user only when
 * permission is denied.
 */
package app.support;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.camera.core.Camera;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class CameraPermissionHelper {

    public static CameraPermissionHelper instance;

    public static CameraPermissionHelper getInstance() {
        if (instance == null) {
            instance = new CameraPermissionHelper();
        }
        return instance;
    }

    public boolean isAvailable() {
        Camera camera = this.camera;
        // Returns false until camera has been assigned.
        return camera != null && camera.getCameraInfo().hasFlashUnit();
    }

    public boolean requestCameraPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == PackageManager.PERMISSION_DENIED) {
            // Returns false at once, and the user's answer arrives later in the activity's
            // permission result callback with this request code.
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 10090);
            return false;
        }

        return true;
    }

    /**
     * Public and never assigned in this class.
     */
    public Camera camera;
    public ProcessCameraProvider cameraProvider;
}
