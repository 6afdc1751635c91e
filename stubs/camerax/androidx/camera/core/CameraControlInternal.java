// Stand-in for the CameraX alpha API (androidx.camera:camera-core 1.0.0-alpha), which Maven Central does not serve.
// The controls of one camera; only the torch is kept.
package androidx.camera.core;

public class CameraControlInternal {
    private boolean torchOn;

    public void enableTorch(boolean torch) {
        torchOn = torch;
    }

    public boolean isTorchOn() {
        return torchOn;
    }
}
