/*
 * Tests MainApplication as Robolectric creates it from the manifest before any test code runs, so
 * each check reads state that start-up left behind. The first test checks the components, router,
 * MMKV, AppLauncher and SDK handle. The second reads the app callbacks of the StartupDelegate
 * sub-component and the AdLoader they install. The third shows WelcomeConfirmDialog in a bare
 * activity, taps confirm, then checks the ad session and Navigator's handlers. The last lists
 * broadcast receivers registered on the application shadow.
 */
package app.startup3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import ad.config.AdLoader;
import app.android.Components;
import app.android.StartupDelegate;
import app.core.feature.lifecycle.LifecycleLoader;
import app.init.AppInitCallback;
import app.ads.dispatch.DefaultAdEventHandler;
import app.ads.dispatch.SessionManager;
import app.navigation.Navigator;
import app.startup5.AppStartup;
import app.ui.components.ComponentListener;
import app.ui.welcome.WelcomeConfirmDialog;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import com.dn.vi.app.base.app.callback.IAppCallback;
import java.util.ArrayList;
import java.util.List;
import app.bootstrap.AppSdk;
import app.config.status.SdkConfigImpl;
import app.launch.AppLauncher;
import app.routing.impl.RouterHolder;
import com.tencent.mmkv.MMKV;
import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;
import app.download.receiver.DownloadReceiver;
import app.receiver.ActionReceiverRegistrar;
import app.receiver.PackageChangeTask;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Application named in the manifest, as the host creates it. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsItsPartsAndLeavesTheSdkWaitingForConsent() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        // Components holds the very same Application instance that Robolectric created.
        assertSame(app, Components.baseAppComponent.getApplication());
        assertTrue(RouterHolder.Companion.getInstance().getDelegate() != null);
        // A non-null root dir shows MMKV was initialised during start-up.
        assertNotNull(MMKV.getRootDir());
        assertTrue(AppLauncher.getLauncher().isStarted());

        // the SDK is handed over at once but starts only once the user has agreed
        SdkConfigImpl sdk = (SdkConfigImpl) AppSdk.getInstance().getSdk();
        assertNotNull(sdk);
        // The SDK object exists but has not started. Its OAID getter gives an empty string, not
        // null, while the SDK waits.
        assertFalse(sdk.initialized.get());
        assertEquals("", sdk.getOaid());
    }

    @Test
    public void runsTheModuleHooksAndTheSdkTasksWhichInstallTheAdLoader() {
        // The hooks are compared by class, so any instance of each expected class counts.
        StartupDelegate delegate = (StartupDelegate) Components.baseAppComponent.subComponent();
        List<Class<?>> hooks = new ArrayList<>();
        for (IAppCallback cb : delegate.appCallbacks()) hooks.add(cb.getClass());
        assertTrue(hooks.contains(AppInitCallback.class));
        assertTrue(hooks.contains(app.startup2.AppStartupCallback.class));
        assertTrue(hooks.contains(AppStartup.class));

        // AppInitCallback's main-process init runs the SDK tasks; AdInitializer installs the loader
        assertTrue(AdLoader.Companion.getInstance().getValue() instanceof LifecycleLoader);
    }

    @Test
    public void consentStartsTheAdSessionAndItsEventHandlers() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WelcomeConfirmDialog dialog = new WelcomeConfirmDialog();
        dialog.show(host.getSupportFragmentManager(), "welcome");
        // Runs the show transaction at once so requireView returns the dialog's view.
        host.getSupportFragmentManager().executePendingTransactions();

        dialog.requireView().findViewById(net.rmkandroidrza.dwuctsalgebra.R.id.confirm_button).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // app.startup2's privacy observer: the session waits for the remote config, the handlers are in
        assertTrue(SessionManager.Companion.getSessionFactory().getValue().getRegistered().get());
        // Scans Navigator's entries for any DefaultAdEventHandler; found stays false if the map is
        // empty.
        boolean found = false;
        for (ComponentListener l : Navigator.Companion.getInstance().getEntries().values()) {
            found |= l instanceof DefaultAdEventHandler;
        }
        assertTrue(found);
    }

    @Test
    public void registersTheAppsGlobalReceivers() {
        List<Class<?>> receivers = new ArrayList<>();
        // These are receivers registered at runtime on the application, compared by class.
        for (ShadowApplication.Wrapper w : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            receivers.add(w.broadcastReceiver.getClass());
        }
        assertTrue(receivers.contains(ActionReceiverRegistrar.ActionReceiver.class));
        // The class is read from the receiver PackageChangeTask holds, so whatever type it uses is
        // matched.
        assertTrue(receivers.contains(PackageChangeTask.INSTANCE.getPackageReceiver().getClass()));
        assertTrue(receivers.contains(DownloadReceiver.class));
    }
}
