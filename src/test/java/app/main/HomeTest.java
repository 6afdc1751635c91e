/*
 * Two tests start MainActivity with an explicit intent and check what it shows. The first checks
 * that the tab-kind registry holds exactly seven keys. With no tab list parsed, the tab layout
 * stays empty while the view pager stays visible. A FinishingReceiver message finishes the
 * activity. The second stores a RemoteConfig, clicks confirm in WelcomeConfirmDialog and waits
 * until ConfigStore holds a config. Only then does it start the home, which must find a value in
 * ConfigRepository.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import app.cache.net.AppConfigImpl;
import app.config.bean.ConfigStore;
import app.config.bean.RemoteConfig;
import app.net.http.ApiResponse;
import app.feature.home.config.live.ConfigRepository;
import app.mirorio.data.registry.ScratchRegistry;
import app.singleton.WorkerTriggerObserver;
import app.ui.welcome.WelcomeConfirmDialog;
import androidx.fragment.app.FragmentActivity;
import app.ui.tabs.receiver.FinishingReceiver;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home screen, started as its route resolves (an explicit intent). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void showsItsShellWithTheSevenTabKindsAndNoTabs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling runs whatever setup posted to the main looper before the registry and the views
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The expected keys are the exact set of tab kinds, so adding or removing one in the
        // registry breaks this assertion.
        assertEquals(new HashSet<>(Arrays.asList(3, 4, 700, 701, 702, 800, 801)),
                ScratchRegistry.Companion.getInstance().getTypeMap().getValue().keySet());
        // the tab list is the registry's own JSON, a hidden string: no tabs, the shell stays
        assertNull(home.getItems());
        assertEquals(0, home.binding.tabLayout.getTabCount());
        assertEquals(View.VISIBLE, home.binding.viewPager.getVisibility());
        assertFalse(home.isFinishing());

        // the kits receiver's message closes home
        new FinishingReceiver(home).onMessage("");
        // isFinishing turns true as soon as finish() is called, although the activity has not been
        // destroyed.
        assertTrue(home.isFinishing());
    }

    @Test
    public void theStoredConfigReachesTheHomeOnceTheUserAgreed() throws Exception {
        // the config as the store holds it after a successful request
        new AppConfigImpl().storeConfig(new ApiResponse<>(0, "", new RemoteConfig()));

        // the user agrees: the SDK starts and asks for the config, the stored copy first
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WelcomeConfirmDialog dialog = new WelcomeConfirmDialog();
        dialog.show(host.getSupportFragmentManager(), "welcome");
        // executePendingTransactions commits the dialog at once, so requireView below has a view
        // whose confirm button can be clicked.
        host.getSupportFragmentManager().executePendingTransactions();
        dialog.requireView().findViewById(net.rmkandroidrza.dwuctsalgebra.R.id.confirm_button).performClick();
        // Polls up to 400 times, idling the main looper and sleeping 5 ms each round, so about two
        // seconds at most. It stops as soon as ConfigStore holds a config and otherwise falls
        // through to the assertions.
        for (int i = 0; i < 400 && ConfigStore.INSTANCE.getRemoteConfig() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // A non-null latest trigger shows that the confirm click started the work that follows the
        // user's agreement.
        assertTrue(WorkerTriggerObserver.getLatest() != null);

        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The home must find the config in the repository once the stored copy has reached
        // ConfigStore.
        assertTrue(ConfigRepository.getInstance().getValue() != null);
        // the home's tab list is the registry's own JSON, a hidden string: no tab
        assertNull(home.getItems());
        assertEquals(0, home.binding.tabLayout.getTabCount());
    }
}
