/*
 * Tests the ProgressCounter singleton, which stores into MMKV: its start value, the ranges of
 * rollReward and getCurrentLevel, addProgress with its saved flag, and the cap of 90. Both tests
 * share the one instance, so NAME_ASCENDING makes a_ run before b_, and b_ ends by bringing the
 * balance back to 8.88. awaitProgress polls the progress flow because the start value arrives
 * asynchronously and is only delivered once the main looper is idled.
 */
package app.award.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.android.Components;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cash balance engine: start-up value, rolled rewards, saved balance, the cap. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ProgressCounterTest {

    @Before
    public void setUp() {
        // MMKV is initialized before any store is opened, and Components gets its base component
        // before the counter is first used.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Components.INSTANCE.setBaseAppComponent(new Components.BaseAppComponent(RuntimeEnvironment.getApplication(), new Object()));
    }

    static float awaitProgress(ProgressCounter counter) throws InterruptedException {
        // The poll runs at most 300 rounds of 10 ms, about 3 s; if the flow never gets a value,
        // getProgress is returned anyway and the assertion that follows fails.
        for (int i = 0; i < 300 && counter.getProgressFlow().getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return counter.getProgress();
    }

    @Test
    public void a_balanceStartsAtTheDefaultRollsRewardsAndSavesWhatIsAdded() throws Exception {
        ProgressCounter counter = ProgressCounter.Companion.getInstance();
        // the config server sits behind a hidden address: the engine falls back to its default
        assertEquals(8.88f, awaitProgress(counter), 0.0001f);

        // 8.88 lies in the first bucket (400..600), scaled by the three decimals
        for (int i = 0; i < 20; i++) {
            float reward = counter.rollReward(false);
            assertTrue(reward >= 0.4f && reward <= 0.6f);
        }
        // The range 7..15 is the same one RewardRulesTest shows pickRandomCount giving for a
        // balance of 10, which lies in the same bucket as 8.88.
        int multiple = counter.getCurrentLevel();
        assertTrue(multiple >= 7 && multiple <= 15);

        // Adding 0.5 to 8.88 gives 9.38; the looper is idled so that anything addProgress posts
        // runs before the balance and the saved flag are read.
        counter.addProgress(0.5f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9.38f, counter.getProgress(), 0.0001f);
        // the save is confirmed by a flag in the settings store
        assertTrue(MMKV.defaultMMKV().decodeBool("", false));
    }

    @Test
    public void b_balanceStopsAtTheCapAndNoRewardIsRolledThere() throws Exception {
        ProgressCounter counter = ProgressCounter.Companion.getInstance();
        awaitProgress(counter);

        // Adds just the difference needed to reach 89.99, which is 0.01 below the cap.
        counter.addProgress(89.99f - counter.getProgress());
        assertEquals(89.99f, counter.getProgress(), 0.001f);
        // next to the cap a doubled roll is cut to what is left below it
        for (int i = 0; i < 20; i++) {
            float reward = counter.rollReward(true);
            // Each reward must be positive and no larger than the room left below 90, with 0.0001
            // of slack for float error.
            assertTrue(reward > 0f && reward <= 90f - counter.getProgress() + 0.0001f);
        }

        // Adding 1000 would overshoot, so the balance is clamped to exactly 90; at the cap
        // rollReward gives 0 even when doubled.
        counter.addProgress(1000f);
        assertEquals(90f, counter.getProgress(), 0.0001f);
        assertEquals(0f, counter.rollReward(true), 0f);
        assertFalse(counter.getProgress() > 90f);

        // back to the start balance for the other tests of this sandbox
        counter.addProgress(8.88f - counter.getProgress());
    }
}
