// Stand-in for the CameraX alpha API (androidx.camera:camera-core 1.0.0-alpha), which Maven Central does not serve.
// A built use-case configuration: the options it was built from.
package androidx.camera.core;

import android.util.Size;

public abstract class UseCaseConfig implements CameraDeviceConfig, ImageOutputConfig {
    public static final Config.Option<UseCase.EventListener> OPTION_USE_CASE_EVENT_LISTENER =
            new Config.Option<>("camerax.core.useCaseEventListener");

    public final MutableOptionsBundle config;

    protected UseCaseConfig(MutableOptionsBundle config) {
        this.config = config;
    }

    @Override
    public CameraX.LensFacing getLensFacing() {
        return config.retrieveOption(OPTION_LENS_FACING, CameraX.LensFacing.BACK);
    }

    public Size getTargetResolution(Size defaultValue) {
        return config.retrieveOption(OPTION_TARGET_RESOLUTION, defaultValue);
    }

    public UseCase.EventListener getUseCaseEventListener(UseCase.EventListener defaultValue) {
        return config.retrieveOption(OPTION_USE_CASE_EVENT_LISTENER, defaultValue);
    }
}
