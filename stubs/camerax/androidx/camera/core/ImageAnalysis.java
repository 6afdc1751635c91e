// Stand-in for the CameraX alpha API (androidx.camera:camera-core 1.0.0-alpha), which Maven Central does not serve.
package androidx.camera.core;

import android.util.Size;

import java.util.HashMap;
import java.util.Map;

public class ImageAnalysis extends UseCase {
    public enum ImageReaderMode { ACQUIRE_LATEST_IMAGE, ACQUIRE_NEXT_IMAGE }

    public ImageAnalysis(ImageAnalysisConfig config) {
        super(config);
    }

    @Override
    public Map<String, Size> onSuggestedResolutionUpdated(Map<String, Size> suggestedResolutionMap) {
        return new HashMap<>(suggestedResolutionMap);
    }
}
