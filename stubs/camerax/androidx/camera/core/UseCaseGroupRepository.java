// Stand-in for the CameraX alpha API (androidx.camera:camera-core 1.0.0-alpha), which Maven Central does not serve.
package androidx.camera.core;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class UseCaseGroupRepository {
    private final Map<LifecycleOwner, UseCaseGroupLifecycleController> groups = new HashMap<>();

    public synchronized UseCaseGroupLifecycleController getOrCreateUseCaseGroup(LifecycleOwner owner) {
        UseCaseGroupLifecycleController controller = groups.get(owner);
        if (controller == null) {
            controller = new UseCaseGroupLifecycleController(owner.getLifecycle());
            groups.put(owner, controller);
        }
        return controller;
    }

    public synchronized Collection<UseCaseGroupLifecycleController> getUseCaseGroups() {
        return new ArrayList<>(groups.values());
    }
}
