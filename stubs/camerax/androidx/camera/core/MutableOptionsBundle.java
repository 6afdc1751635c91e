// Stand-in for the CameraX alpha API (androidx.camera:camera-core 1.0.0-alpha), which Maven Central does not serve.
// The option values of a configuration being built.
package androidx.camera.core;

import java.util.HashMap;
import java.util.Map;

public final class MutableOptionsBundle {
    public final Map<Config.Option<?>, Object> options = new HashMap<>();

    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle();
    }

    @SuppressWarnings("unchecked")
    public <T> T retrieveOption(Config.Option<T> option, T defaultValue) {
        Object value = options.get(option);
        return value != null ? (T) value : defaultValue;
    }
}
