// Stand-in for the CameraX alpha API (androidx.camera:camera-core 1.0.0-alpha), which Maven Central does not serve.
// Suggests each use case its target resolution (640x480 when it names none).
package androidx.camera.core;

import android.util.Size;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CameraDeviceSurfaceManager {
    public Map<UseCase, Size> getSuggestedResolutions(String cameraId, List<UseCase> originalUseCases, List<UseCase> newUseCases) {
        Map<UseCase, Size> suggested = new HashMap<>();
        for (UseCase useCase : newUseCases) {
            suggested.put(useCase, useCase.getUseCaseConfig().getTargetResolution(new Size(640, 480)));
        }
        return suggested;
    }
}
