// Stand-in for the CameraX alpha API (androidx.camera:camera-core 1.0.0-alpha), which Maven Central does not serve.
// Starts and stops a use-case group with its lifecycle owner.
package androidx.camera.core;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class UseCaseGroupLifecycleController implements DefaultLifecycleObserver {
    public final Object mUseCaseGroupLock = new Object();
    public final Lifecycle mLifecycle;
    public final UseCaseGroup mUseCaseGroup = new UseCaseGroup();

    UseCaseGroupLifecycleController(Lifecycle lifecycle) {
        mLifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    public UseCaseGroup getUseCaseGroup() {
        return mUseCaseGroup;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        synchronized (mUseCaseGroupLock) {
            mUseCaseGroup.start();
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        synchronized (mUseCaseGroupLock) {
            mUseCaseGroup.stop();
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        synchronized (mUseCaseGroupLock) {
            mUseCaseGroup.clear();
        }
        mLifecycle.removeObserver(this);
    }
}
