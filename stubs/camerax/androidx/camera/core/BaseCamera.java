// Stand-in for the CameraX alpha API (androidx.camera:camera-core 1.0.0-alpha), which Maven Central does not serve.
// A camera by id; no device behind it.
package androidx.camera.core;

public class BaseCamera {
    private final String cameraId;
    private final CameraControlInternal cameraControlInternal = new CameraControlInternal();

    public BaseCamera(String cameraId) {
        this.cameraId = cameraId;
    }

    public String getCameraId() {
        return cameraId;
    }

    public CameraControlInternal getCameraControlInternal() {
        return cameraControlInternal;
    }
}
