// Stand-in for the CameraX alpha API (androidx.camera:camera-core 1.0.0-alpha), which Maven Central does not serve.
// Camera ids by lens facing: "0" back, "1" front, as on most devices.
package androidx.camera.core;

public final class CameraFactory {
    public String cameraIdForLensFacing(CameraX.LensFacing lensFacing) {
        return lensFacing == CameraX.LensFacing.FRONT ? "1" : "0";
    }
}
