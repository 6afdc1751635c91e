// Stand-in for the CameraX alpha API (androidx.camera:camera-core 1.0.0-alpha), which Maven Central does not serve.
package androidx.camera.core;

import java.util.HashMap;
import java.util.Map;

public final class CameraRepository {
    private final Map<String, BaseCamera> cameras = new HashMap<>();

    public synchronized BaseCamera getCamera(String cameraId) {
        BaseCamera camera = cameras.get(cameraId);
        if (camera == null) {
            camera = new BaseCamera(cameraId);
            cameras.put(cameraId, camera);
        }
        return camera;
    }
}
