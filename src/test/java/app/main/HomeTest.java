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
import app.shell.main.data.registry.TabRegistry;
import app.singleton.WorkerTriggerObserver;
import app.ui.pager.item.BadgeItem;
import app.ui.welcome.WelcomeConfirmDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.Collections;
import java.util.List;
import app.ui.tabs.receiver.FinishingReceiver;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4: the home screen, started as its route resolves (an explicit intent). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void showsItsShellWithTheSevenTabKindsAndNoTabsUntilTheConfigListsSome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(new HashSet<>(Arrays.asList(3, 4, 700, 701, 702, 800, 801)),
                TabRegistry.getInstance().getTypeMap().getValue().keySet());
        // the tab list comes from the config server, which is not reached: no tabs, the shell stays
        assertNull(home.getItems());
        assertEquals(0, home.binding.tabLayout.getTabCount());
        assertEquals(View.VISIBLE, home.binding.viewPager.getVisibility());
        assertFalse(home.isFinishing());

        // the kits receiver's message closes home
        new FinishingReceiver(home).onMessage("");
        assertTrue(home.isFinishing());
    }

    @Test
    public void showsTheTabListOfTheStoredConfigOnceTheUserAgreed() throws Exception {
        // the config as the store holds it after a successful request: three tabs, one of a type no item has
        RemoteConfig config = new RemoteConfig();
        config.setParams(Collections.singletonMap(TabRegistry.CONFIG_KEY,
                "{\"data\":[{\"t\":700,\"n\":\"Videos\"},{\"t\":4,\"n\":\"News\"},{\"t\":999,\"n\":\"Other\"}]}"));
        new AppConfigImpl().storeConfig(new ApiResponse<>(0, "", config));

        // the user agrees: the SDK starts and asks for the config, the stored copy first
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WelcomeConfirmDialog dialog = new WelcomeConfirmDialog();
        dialog.show(host.getSupportFragmentManager(), "welcome");
        host.getSupportFragmentManager().executePendingTransactions();
        dialog.requireView().findViewById(net.rmkandroidrza.dwuctsalgebra.R.id.confirm_button).performClick();
        for (int i = 0; i < 400 && ConfigStore.INSTANCE.getRemoteConfig() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(WorkerTriggerObserver.getLatest() != null);

        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<BadgeItem> items = home.getItems();
        assertEquals(2, items.size());
        assertEquals("Videos", items.get(0).getTag());
        assertEquals("News", items.get(1).getTag());
        // each tab's page comes by its route, which is hidden: the router resolves none, so no tab stays
        assertEquals(0, home.binding.tabLayout.getTabCount());

        // once a tab's route resolves, its page shows under the tab's title
        Fragment page = new Fragment();
        TabRegistry.getInstance().getTypeMap().getValue().get(700).fragment = page;
        home.getTabsManager().updateTabs();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, home.binding.tabLayout.getTabCount());
        assertEquals("Videos", home.binding.tabLayout.getTabAt(0).getText());
        assertTrue(page.isAdded());
    }
}
