// Stand-in for the CameraX alpha API (androidx.camera:camera-core 1.0.0-alpha), which Maven Central does not serve.
// The preview use case: once sizes are known it hands a SurfaceTexture of that size to its listener.
// No camera device fills it here.
package androidx.camera.core;

import android.graphics.SurfaceTexture;
import android.util.Size;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class Preview extends UseCase {
    public interface OnPreviewOutputUpdateListener {
        void onUpdated(PreviewOutput output);
    }

    public static final class PreviewOutput {
        private final SurfaceTexture surfaceTexture;
        private final Size textureSize;

        PreviewOutput(SurfaceTexture surfaceTexture, Size textureSize) {
            this.surfaceTexture = surfaceTexture;
            this.textureSize = textureSize;
        }

        public SurfaceTexture getSurfaceTexture() {
            return surfaceTexture;
        }

        public Size getTextureSize() {
            return textureSize;
        }
    }

    public Executor outputUpdateExecutor;
    public OnPreviewOutputUpdateListener subscribedPreviewOutputListener;
    public PreviewOutput latestPreviewOutput;
    public boolean surfaceDispatched;
    private boolean torchOn;

    public Preview(PreviewConfig config) {
        super(config);
    }

    public void enableTorch(boolean torch) {
        torchOn = torch;
        for (CameraControlInternal control : attachedCameraControlMap.values()) {
            control.enableTorch(torch);
        }
    }

    public boolean isTorchOn() {
        return torchOn;
    }

    public void updateConfigAndOutput(PreviewConfig config, Size resolution) {
        updateUseCaseConfig(config);
        dispatch(new PreviewOutput(new SurfaceTexture(0), resolution));
    }

    public void notifyReset() {
        surfaceDispatched = false;
    }

    @Override
    public Map<String, Size> onSuggestedResolutionUpdated(Map<String, Size> suggestedResolutionMap) {
        Map<String, Size> kept = new HashMap<>(suggestedResolutionMap);
        String cameraId = getCameraIdUnchecked(getUseCaseConfig());
        Size size = kept.get(cameraId);
        if (size != null) {
            SurfaceTexture texture = new SurfaceTexture(0);
            texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
            dispatch(new PreviewOutput(texture, size));
        }
        return kept;
    }

    private void dispatch(PreviewOutput output) {
        latestPreviewOutput = output;
        OnPreviewOutputUpdateListener listener = subscribedPreviewOutputListener;
        if (listener != null && outputUpdateExecutor != null) {
            surfaceDispatched = true;
            outputUpdateExecutor.execute(() -> listener.onUpdated(output));
        }
    }
}
