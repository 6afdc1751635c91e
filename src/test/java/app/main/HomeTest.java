package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import app.shell.main.data.registry.TabRegistry;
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
}
