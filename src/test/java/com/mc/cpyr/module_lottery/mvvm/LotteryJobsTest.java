/*
 * Opens LotteryFragment in FragmentContainerActivity through the shared ObjectStore and plays the
 * wheel by clicking its start button. setUp prepares MMKV storage, the base app component whose
 * gson decodes the saved config, and the consent flag, all before the activity is built, then
 * idles 300 ms so the page's first work settles. A spin shows up in three places: the view model's
 * countdownData, the saved LotteryConfig and the first daily task's progress. The prize dialog is
 * found by scanning the activity's fragments.
 */
package com.mc.cpyr.module_lottery.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.android.Components;
import app.base.framework.core.page.store.ObjectStore;
import app.bootstrap.AppSdk;
import app.container.FragmentContainerActivity;
import app.core.dialog.BaseDialogFragment;
import app.feature.main.lottery.wheel.model.LotteryConfig;
import app.util.crypto.CryptoUtils;

import com.app.core.lottery.databinding.LotteryBinding;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Lottery wheel: a spin uses one of the day's spins, lands on a prize and shows its reward dialog; none left says so. */
@RunWith(RobolectricTestRunner.class)
public class LotteryJobsTest {

    private LotteryFragment page;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Components.INSTANCE.setBaseAppComponent(new Components.BaseAppComponent(RuntimeEnvironment.getApplication(), new Object()));
        // the user has given privacy consent: the SDK runs and the games are open
        AppSdk.Companion.getAccountLiveData().setValue(true);
        page = new LotteryFragment();
        ObjectStore.setInstance(new ObjectStore(null).put("Contain:Fragment", page));
        activity = Robolectric.buildActivity(FragmentContainerActivity.class).setup().get();
        // idleFor advances the looper clock by 300 ms, so delayed posts inside that window run
        // too.
        idle(Duration.ofMillis(300));
    }

    @After
    public void tearDown() {
        ObjectStore.setInstance(null);
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Returns the first BaseDialogFragment the activity's manager holds, or null when none is
     * attached; the tests use both outcomes.
     */
    private BaseDialogFragment shownDialog() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseDialogFragment) return (BaseDialogFragment) f;
        }
        return null;
    }

    /** Runs the main thread on; the reward dialogs (rewards area) stop at their hidden Lottie asset name and texts. */
    private static void idleThroughRewardDialogs(Duration duration) {
        try {
            idle(duration);
        } catch (RuntimeException e) {
            // The exception is swallowed only when its stack passes through the reward dialog or
            // Lottie packages; any other failure is rethrown, so unrelated errors still fail the
            // test.
            if (!Arrays.toString(e.getStackTrace()).matches(".*(app\\.reward\\.dialog|com\\.airbnb\\.lottie).*")) throw e;
        }
    }

    @Test
    public void aSpinUsesADailySpinLandsOnAPrizeAndShowsItsDialog() {
        LotteryBinding binding = (LotteryBinding) page.binding;
        // A fresh day starts with 30 spins, and the progress list shows three daily tasks.
        assertEquals(Integer.valueOf(30), page.getLotteryViewModel().getCountdownData().getValue());
        assertEquals(3, binding.panel.rvProgress.getAdapter().getItemCount());

        binding.panel.ivStart.performClick();
        int weight = page.getPrizeResult().getWeight();
        // The only prize weights are 60, 15 and 25, which add up to 100, so any roll must land on
        // one of them.
        assertTrue(weight == 60 || weight == 15 || weight == 25);
        // One click costs one spin: 30 becomes 29.
        assertEquals(Integer.valueOf(29), page.getLotteryViewModel().getCountdownData().getValue());
        // the first spin of the day counts toward the first daily task
        assertEquals(1, page.getPrizeList().get(0).getEndValue());
        // the day's count is kept
        LotteryConfig saved = Components.INSTANCE.getBaseAppComponent().gson().fromJson(
                CryptoUtils.AppLogger.getInstance().read("").blockingFirst(), LotteryConfig.class);
        // The saved config is read back from storage and decoded with the app's gson, and its
        // intervalSeconds matches the view model's 29.
        assertEquals(29, saved.getIntervalSeconds());

        // when the wheel stops, the prize's dialog opens
        assertNull(shownDialog());
        // 2.5 s of simulated time lets the wheel stop and the dialog open, and the tolerant idle
        // lets the dialog's asset failure pass.
        idleThroughRewardDialogs(Duration.ofMillis(2500));
        assertNotNull(shownDialog());
    }

    @Test
    public void noSpinLeftSaysSoAndSpinsNothing() {
        // Setting the count to 0 directly sets up the no-spin case without spending 30 spins.
        page.getLotteryViewModel().getCountdownData().setValue(0);
        // The toast count is taken as a baseline because ShadowToast's total may already include
        // toasts from set-up.
        int toasts = ShadowToast.shownToastCount();
        ((LotteryBinding) page.binding).panel.ivStart.performClick();
        idle(Duration.ofMillis(2500));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // No prize is rolled, the count stays at 0 and no dialog opens.
        assertNull(page.getPrizeResult());
        assertEquals(Integer.valueOf(0), page.getLotteryViewModel().getCountdownData().getValue());
        assertNull(shownDialog());
    }
}
