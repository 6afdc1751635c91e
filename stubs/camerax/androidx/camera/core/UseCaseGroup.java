// Stand-in for the CameraX alpha API (androidx.camera:camera-core 1.0.0-alpha), which Maven Central does not serve.
package androidx.camera.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class UseCaseGroup {
    public final Object mUseCasesLock = new Object();
    public final Set<UseCase> mUseCases = new HashSet<>();
    private volatile boolean active;

    public Collection<UseCase> getUseCases() {
        synchronized (mUseCasesLock) {
            return new ArrayList<>(mUseCases);
        }
    }

    public void start() {
        active = true;
    }

    public void stop() {
        active = false;
    }

    public boolean isActive() {
        return active;
    }

    public void clear() {
        for (UseCase useCase : getUseCases()) {
            useCase.clear();
        }
        synchronized (mUseCasesLock) {
            mUseCases.clear();
        }
    }
}
