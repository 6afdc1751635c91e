/*
 * Robolectric tests of two debug console fragments hosted by FragmentContainerActivity. The
 * activity takes its fragment from the ObjectStore under the key Contain:Fragment, and tearDown
 * clears the store so no fragment carries into the next test. Each test polls with rowsShown until
 * the list adapter's count matches the fragment's rows. The last test resolves a single row by
 * calling its suspend resolve method inside a blocking coroutine.
 */
package app.console.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.base.framework.core.page.store.ObjectStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** The debug console in its fragment container, then its rows' rules. */
@RunWith(RobolectricTestRunner.class)
public class ConsoleFragmentTest {

    @After
    public void tearDown() {
        ObjectStore.setInstance(null);
    }

    @Test
    public void consoleListsItsRowsInTheFragmentContainer() throws InterruptedException {
        ConsoleFragment3 console = new ConsoleFragment3();
        // The store must hold the fragment before the activity is built, because the activity
        // reads it during creation.
        ObjectStore.setInstance(new ObjectStore(null).put("Contain:Fragment", console));
        Robolectric.buildActivity(app.container.FragmentContainerActivity.class).setup();
        // Idling runs any work the fragment transaction posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        // the rows load on a worker thread: wait (at most 5 s) for them to reach the list
        for (int i = 0; i < 250 && !rowsShown(console); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(console.isAdded());
        // the resource-string rows, whose resource names are hidden, answer ""
        List<ConsoleItem> rows = console.getItems();
        assertTrue(rows.size() >= 4);
        assertEquals("", rows.get(rows.size() - 1).getValue().toString());
        // The adapter shows exactly the rows the fragment holds.
        assertEquals(rows.size(), ((androidx.recyclerview.widget.RecyclerView) console.getRecyclerView()).getAdapter().getItemCount());
    }

    @Test
    public void configConsoleSwitchesTheLogFlagAndListsItsRowsWithoutAConfig() throws InterruptedException {
        ConsoleFragment console = new ConsoleFragment();
        ObjectStore.setInstance(new ObjectStore(null).put("Contain:Fragment", console));
        Robolectric.buildActivity(app.container.FragmentContainerActivity.class).setup();
        for (int i = 0; i < 250 && !rowsShown(console); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the config server is not reached: each row answers its (hidden) no-config text
        assertEquals(3, console.getItems().size());
        for (ConsoleItem row : console.getItems()) assertEquals("", row.getValue().toString());

        android.widget.CheckBox box = console.binding.checkBox;
        assertEquals("Debug log", box.getText().toString());
        // Reads the stored flag, defaulting to false when it is unset. The box starts in step with
        // it, and one click flips the stored value.
        boolean before = app.logging.LogSettings.INSTANCE.getFlag(app.timing.work.TimeKeys.flagKey, false);
        assertEquals(before, box.isChecked());
        box.performClick();
        assertEquals(!before, app.logging.LogSettings.INSTANCE.getFlag(app.timing.work.TimeKeys.flagKey, false));
    }

    /**
     * True once at least three rows exist and the adapter is set with the same count. Three is the
     * smaller of the two consoles' row counts, so the check serves both.
     */
    private static boolean rowsShown(BaseConsoleFragment console) {
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) console.getRecyclerView();
        return console.getItems().size() >= 3 && list.getAdapter() != null
                && list.getAdapter().getItemCount() == console.getItems().size();
    }

    private static String resolve(ConsoleItem item) throws InterruptedException {
        // Runs the suspend resolve on the Unconfined dispatcher, blocking until it returns, then
        // renders the result as text.
        return BuildersKt.runBlocking(Dispatchers.getUnconfined(), (scope, cont) -> item.resolve(cont)).toString();
    }

    @Test
    public void anAssetRowSplitsAtItsFirstDash() throws InterruptedException {
        // The text before the first dash becomes the row's label, and everything after it becomes
        // the value, later dashes included.
        ConsoleFragment3.DashSplitSequence row = new ConsoleFragment3.DashSplitSequence("sdk-1.2-beta");
        assertEquals("1.2-beta", resolve(row));
        assertEquals("sdk", row.getText().toString());

        ConsoleFragment3.DashSplitSequence plain = new ConsoleFragment3.DashSplitSequence("plain");
        // Without a dash, the whole string is the label and the value is empty.
        assertEquals("", resolve(plain));
        assertEquals("plain", plain.getText().toString());
    }
}
