// Stand-in for the CameraX alpha API (androidx.camera:camera-core 1.0.0-alpha), which Maven Central does not serve.
// The CameraX entry: lens facing, camera ids, suggested sizes, and the use-case groups per lifecycle owner.
package androidx.camera.core;

import androidx.lifecycle.LifecycleOwner;

public final class CameraX {
    public enum LensFacing { FRONT, BACK }

    public static final CameraX INSTANCE = new CameraX();

    public final CameraRepository cameraRepository = new CameraRepository();
    public final UseCaseGroupRepository useCaseGroupRepository = new UseCaseGroupRepository();
    private final CameraFactory cameraFactory = new CameraFactory();
    private final CameraDeviceSurfaceManager surfaceManager = new CameraDeviceSurfaceManager();

    private CameraX() {
    }

    public static CameraFactory getCameraFactory() {
        return INSTANCE.cameraFactory;
    }

    public static CameraDeviceSurfaceManager getSurfaceManager() {
        return INSTANCE.surfaceManager;
    }

    public static String getCameraWithCameraDeviceConfig(CameraDeviceConfig config) throws CameraInfoUnavailableException {
        CameraX.LensFacing lensFacing = config.getLensFacing();
        if (lensFacing == null) {
            throw new CameraInfoUnavailableException("No lens facing in the config");
        }
        return getCameraFactory().cameraIdForLensFacing(lensFacing);
    }

    public UseCaseGroupLifecycleController getOrCreateUseCaseGroup(LifecycleOwner owner) {
        return useCaseGroupRepository.getOrCreateUseCaseGroup(owner);
    }

    /** Detaches every use case from every lifecycle owner's group. */
    public static void unbindAll() {
        for (UseCaseGroupLifecycleController controller : INSTANCE.useCaseGroupRepository.getUseCaseGroups()) {
            synchronized (controller.mUseCaseGroupLock) {
                controller.mUseCaseGroup.clear();
            }
        }
    }
}
