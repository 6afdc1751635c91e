// Stand-in for the CameraX alpha API (androidx.camera:camera-core 1.0.0-alpha), which Maven Central does not serve.
package androidx.camera.core;

public interface CameraDeviceConfig {
    Config.Option<CameraX.LensFacing> OPTION_LENS_FACING = new Config.Option<>("camerax.core.camera.lensFacing");

    CameraX.LensFacing getLensFacing();
}
