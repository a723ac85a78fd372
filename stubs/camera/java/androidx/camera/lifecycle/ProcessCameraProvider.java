// Stand-in for CameraX (androidx.camera), which cannot join this build: the phone's camera as
// the app uses it. The process's cameras: the phone has one, a back camera with a flash. Binding
// use cases opens it; unbinding them all closes it, which puts the torch out.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static ProcessCameraProvider instance;

    private final BackCamera backCamera = new BackCamera();
    private final List<UseCase> boundUseCases = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    /** The provider, ready at once. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (instance == null) {
            instance = new ProcessCameraProvider();
        }
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(instance);
        return future;
    }

    /** Opens the selected camera for the use cases; the phone has only the back one. */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        if (cameraSelector.getLensFacing() != CameraSelector.LENS_FACING_BACK) {
            throw new IllegalArgumentException("No camera matches the selector");
        }
        // The lifecycle owner is ignored here, so the camera counts as open from this call until
        // unbindAll, whatever the owner's state. CameraX opens the camera only while the lifecycle
        // is started and unbinds its use cases when it is destroyed.
        boundUseCases.addAll(Arrays.asList(useCases));
        return backCamera;
    }

    /** Unbinds every use case and closes the camera. */
    public void unbindAll() {
        boundUseCases.clear();
        backCamera.torchState.setValue(TorchState.OFF);
    }

    private final class BackCamera implements Camera, CameraInfo, CameraControl {
        final MutableLiveData<Integer> torchState = new MutableLiveData<>(TorchState.OFF);

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public boolean hasFlashUnit() {
            return true;
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return torchState;
        }

        /** Fails, as on the phone, when the camera is not open. */
        @Override
        public ListenableFuture<Void> enableTorch(boolean torch) {
            ResolvableFuture<Void> future = ResolvableFuture.create();
            if (boundUseCases.isEmpty()) {
                // This stub fails a closed camera's torch request with IllegalStateException.
                // CameraX fails it with CameraControl.OperationCanceledException, so code that
                // tells the cases apart by type behaves differently here.
                future.setException(new IllegalStateException("Camera is not active"));
            } else {
                torchState.setValue(torch ? TorchState.ON : TorchState.OFF);
                future.set(null);
            }
            return future;
        }
    }
}
