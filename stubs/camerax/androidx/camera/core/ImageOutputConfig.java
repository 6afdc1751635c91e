// Stand-in for the CameraX alpha API (androidx.camera:camera-core 1.0.0-alpha), which Maven Central does not serve.
package androidx.camera.core;

import android.util.Rational;
import android.util.Size;

public interface ImageOutputConfig {
    Config.Option<Size> OPTION_TARGET_RESOLUTION = new Config.Option<>("camerax.core.imageOutput.targetResolution");
    Config.Option<Rational> OPTION_TARGET_ASPECT_RATIO = new Config.Option<>("camerax.core.imageOutput.targetAspectRatio");
}
