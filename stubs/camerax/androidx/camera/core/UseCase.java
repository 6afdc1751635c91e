// Stand-in for the CameraX alpha API (androidx.camera:camera-core 1.0.0-alpha), which Maven Central does not serve.
// A use case bound to cameras: its configuration, the cameras and surface sizes it is attached to.
package androidx.camera.core;

import android.util.Size;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class UseCase {
    public enum State { ACTIVE, INACTIVE }

    public interface EventListener {
        void onBind(String cameraId);

        void onUnbind();
    }

    public State state = State.INACTIVE;
    public final Set<BaseCamera> attachedCameras = new HashSet<>();
    public final Map<String, CameraControlInternal> attachedCameraControlMap = new HashMap<>();
    public final Map<String, Size> attachedSurfaceResolutionMap = new HashMap<>();
    private UseCaseConfig useCaseConfig;

    protected UseCase(UseCaseConfig useCaseConfig) {
        this.useCaseConfig = useCaseConfig;
    }

    public UseCaseConfig getUseCaseConfig() {
        return useCaseConfig;
    }

    protected void updateUseCaseConfig(UseCaseConfig useCaseConfig) {
        this.useCaseConfig = useCaseConfig;
    }

    public static String getCameraIdUnchecked(UseCaseConfig config) {
        try {
            return CameraX.getCameraWithCameraDeviceConfig(config);
        } catch (CameraInfoUnavailableException e) {
            throw new IllegalArgumentException("Unable to get camera id for the camera device config.", e);
        }
    }

    public Set<String> getAttachedCameraIds() {
        return attachedSurfaceResolutionMap.keySet();
    }

    public void notifyActive() {
        state = State.ACTIVE;
    }

    public void notifyInactive() {
        state = State.INACTIVE;
    }

    /** Takes the sizes the surface manager suggests and returns the ones this use case keeps. */
    public abstract Map<String, Size> onSuggestedResolutionUpdated(Map<String, Size> suggestedResolutionMap);

    public void onCameraControlReady(String cameraId) {
    }

    public void clear() {
        EventListener listener = useCaseConfig.getUseCaseEventListener(null);
        if (listener != null) {
            listener.onUnbind();
        }
        attachedCameras.clear();
        attachedCameraControlMap.clear();
        attachedSurfaceResolutionMap.clear();
        state = State.INACTIVE;
    }
}
