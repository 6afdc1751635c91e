/*
 * Runs the phrase game fragment in the container activity against a real MMKV store and an app
 * component. With nothing stored, it checks the progress the page loads. It then feeds the page a
 * hand-built round: a wrong pick must show a toast, and a right pick must select the crossing cell
 * and record progress. setUp wires MMKV, the component and the account value before building the
 * activity, then polls until the view model's detail state is filled. Failures raised in the count
 * observer, the reward dialog or Lottie are absorbed by tolerateHiddenNames, which wraps the
 * activity start and every idle.
 */
package com.mc.cpyr.module_phrase.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.android.Components;
import app.base.framework.core.page.store.ObjectStore;
import app.bootstrap.AppSdk;
import app.container.FragmentContainerActivity;
import app.phrase.binding.PhraseViewModel;
import app.profile.detail.Setting;
import app.profile.detail.Snapshot;
import app.profile.detail.TaggedValue;
import app.profile.model.Profile;

import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import phrase.model.impl.PhraseStoreImpl;

/** Phrase game: the page and its progress; a round's board and options; a wrong answer is told, a right one advances and is stored. */
@RunWith(RobolectricTestRunner.class)
public class PhraseJobsTest {

    /**
     * The same fragment instance is placed in the container by setUp and inspected by each test.
     */
    private PhraseFragment page;

    @Before
    public void setUp() throws Exception {
        // MMKV must be initialized before any store is opened; the tests read progress through
        // PhraseStoreImpl.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Components.INSTANCE.setBaseAppComponent(new Components.BaseAppComponent(RuntimeEnvironment.getApplication(), new Object()));
        AppSdk.Companion.getAccountLiveData().setValue(true);
        page = new PhraseFragment();
        ObjectStore.setInstance(new ObjectStore(null).put("Contain:Fragment", page));
        tolerateHiddenNames(() -> Robolectric.buildActivity(FragmentContainerActivity.class).setup());
        // Sleeping gives work on other threads time to finish, while idle runs what they post back
        // to the main looper. At most 50 rounds of 10 ms, about half a second, are spent, and the
        // loop stops as soon as a detail value appears.
        for (int i = 0; i < 50 && page.getViewModel().getDetailState().getValue() == null; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    /**
     * The count display parses colours whose names are hidden ("" here) and stops there each time the counts change;
     * the reward dialog (rewards area) stops at its hidden Lottie asset name.
     */
    private static void tolerateHiddenNames(Runnable run) {
        try {
            run.run();
        } catch (RuntimeException e) {
            // The stack trace is flattened to text and matched against the three package names;
            // any other RuntimeException is rethrown. A tolerated failure still ends the wrapped
            // run early.
            if (!Arrays.toString(e.getStackTrace()).matches(".*(app\\.phrase\\.binding\\.PhraseCountObserver|app\\.reward\\.dialog|com\\.airbnb\\.lottie).*")) throw e;
        }
    }

    private static void idle() {
        // idleFor moves the looper clock 10 ms ahead and runs tasks that fall due in that window,
        // including delayed ones.
        tolerateHiddenNames(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)));
    }

    @After
    public void tearDown() {
        ObjectStore.setInstance(null);
    }

    @Test
    public void thePageLoadsItsProgressAndItsBoardStopsAtThePhraseDatabase() throws Exception {
        PhraseViewModel model = page.getViewModel();
        // nothing stored yet: today's checkpoint of 50 answers, nothing answered
        assertEquals(50, model.getDetailState().getValue().getProfile().getCapacity());
        assertEquals(0, model.getDetailState().getValue().getTick().getCount());
        // the phrases come from the phrase database, whose schema and queries are hidden: no round is put up
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNull(model.getPhraseListState().getValue());
    }

    @Test
    public void aWrongAnswerIsToldAndARightOneAdvancesAndIsStored() {
        // a round as the phrase source puts it up: the crossing cell (row 2, column 1) waits for "B"
        List<TaggedValue> cells = new ArrayList<>();
        // Sixteen cells make a 4 by 4 board. Index 2 * 4 + 1 = 9 is row 2, column 1 counting from
        // zero, and only that cell carries "B" and the true flag.
        for (int i = 0; i < 16; i++) cells.add(new TaggedValue(i == 2 * 4 + 1 ? "B" : null, 0, i == 2 * 4 + 1, null));
        // Option 1 is the right answer "B"; options 0, 2 and 3 are wrong.
        List<Setting> options = Arrays.asList(new Setting(0, "A", false), new Setting(0, "B", false), new Setting(0, "C", false), new Setting(0, "D", false));
        Profile phrase = new Profile(1, "WXYZ", "X", "Y", "Z", "W", null);
        // Posting the snapshot to the state drives the page as if a round were loaded; its answer
        // "B" matches cell 9 and option 1.
        page.getViewModel().getPhraseListState().setValue(new Snapshot(1, 2, phrase, phrase, "B", cells, options));
        idle();
        // The board must show all 16 cells, and the word list all 4 options.
        assertEquals(16, page.binding.boardList.getAdapter().getItemCount());
        assertEquals(4, page.binding.wordList.getAdapter().getItemCount());

        // The toast count is taken first, so the wrong pick must add exactly one toast.
        int toasts = ShadowToast.shownToastCount();
        // Option 0 is "A", a wrong answer, so nothing may be stored: the settings count stays 0.
        page.new ItemClickListener().onItemClick(page.binding.wordList, 0, options.get(0));
        idle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(0, new PhraseStoreImpl().getSettings().getCount());

        // The right pick runs on into code that can stop inside the tolerated packages, so it is
        // wrapped as well.
        tolerateHiddenNames(() -> page.new ItemClickListener().onItemClick(page.binding.wordList, 1, options.get(1)));
        idle();
        // assertSame requires the selected state to hold the very cell object at index 9, not a
        // copy.
        assertSame(cells.get(9), page.getViewModel().getSelectedPhraseState().getValue());
        assertEquals("B", cells.get(9).getDetail());
        // One right answer leaves one stored setting of size 1 and a progress step of 1.
        assertEquals(1, new PhraseStoreImpl().getSettings().getCount());
        assertEquals(1, new PhraseStoreImpl().getSettings().getSize());
        assertEquals(1, new PhraseStoreImpl().getProgress().getStep());
    }
}
