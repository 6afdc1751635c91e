/*
 * Runs the scratch card page, MirorioFragment, in FragmentContainerActivity, together with the
 * AwardViewModel behind it. setUp readies MMKV storage, the base component's gson and the consent
 * flag before any page is built, and tearDown clears the shared ObjectStore. Page set-up and
 * main-looper idling go through tolerateHiddenAssets, and awaitState polls until a view model has
 * loaded its saved state, which can finish after construction. A scratch is played by handing a
 * small in-memory Lottie composition to MirorioResetAction, and the day's saved AwardState decides
 * the starting count.
 */
package com.mc.cpyr.module_mirorio.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.android.Components;
import app.award.model.AwardState;
import app.award.viewmodel.AwardViewModel;
import app.base.framework.core.page.store.ObjectStore;
import app.bootstrap.AppSdk;
import app.container.FragmentContainerActivity;
import app.core.dialog.BaseDialogFragment;
import app.mirorio.award.MirorioResetAction;
import app.util.crypto.CryptoUtils;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.tencent.mmkv.MMKV;

import core.game.app.scratchers.databinding.FragmentScratchersBinding;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Scratch card: the page, a scratch that reveals the card, counts down the day's scratches, keeps the count and hands out an award. */
@RunWith(RobolectricTestRunner.class)
public class ScratchJobsTest {

    // a plain half-second animation of our own, standing for the card's animation (its asset name is hidden)
    private static final String CARD = "{\"v\":\"5.5.7\",\"fr\":60,\"ip\":0,\"op\":30,\"w\":100,\"h\":100,\"nm\":\"card\",\"ddd\":0,\"assets\":[],\"layers\":[]}";

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Components.INSTANCE.setBaseAppComponent(new Components.BaseAppComponent(RuntimeEnvironment.getApplication(), new Object()));
        AppSdk.Companion.getAccountLiveData().setValue(true);
    }

    @After
    public void tearDown() {
        ObjectStore.setInstance(null);
    }

    /** Runs the main thread on; the scratch button's guide animation and the reward dialogs stop at hidden Lottie asset names and texts. */
    private static void idle(Duration duration) {
        // idleFor advances the looper clock by the given duration, so delayed posts inside it run.
        tolerateHiddenAssets(() -> shadowOf(Looper.getMainLooper()).idleFor(duration));
    }

    private static void tolerateHiddenAssets(Runnable run) {
        try {
            run.run();
        } catch (RuntimeException e) {
            // Only failures whose stack goes through the reward dialog or Lottie packages are
            // absorbed; any other exception is rethrown.
            if (!Arrays.toString(e.getStackTrace()).matches(".*(app\\.reward\\.dialog|com\\.airbnb\\.lottie).*")) throw e;
        }
    }

    private static AwardViewModel awaitState(AwardViewModel model) throws InterruptedException {
        // Up to 300 rounds of a 10 ms sleep plus 10 ms of looper time, roughly 3 s of wall time,
        // until loadingLiveData holds a value; on timeout the model is returned as it is.
        for (int i = 0; i < 300 && model.getLoadingLiveData().getValue() == null; i++) {
            Thread.sleep(10);
            idle(Duration.ofMillis(10));
        }
        return model;
    }

    @Test
    public void aScratchRevealsTheCardCountsItAndHandsOutAnAward() throws Exception {
        MirorioFragment page = new MirorioFragment();
        ObjectStore.setInstance(new ObjectStore(null).put("Contain:Fragment", page));
        ActivityController<FragmentContainerActivity> controller = Robolectric.buildActivity(FragmentContainerActivity.class);
        // Set-up itself can reach the guide animation's asset, so it goes through the same filter
        // as idling.
        tolerateHiddenAssets(controller::setup);
        FragmentActivity activity = controller.get();
        AwardViewModel model = awaitState(page.getScratchViewModel());
        FragmentScratchersBinding binding = (FragmentScratchersBinding) page.binding;
        // A day with nothing saved starts at 50 scratches, shown in remainingText, and the marquee
        // is filled with 26 messages.
        assertEquals(50, model.getAmount());
        assertEquals("50", binding.content.remainingText.getText().toString());
        assertEquals(26, binding.content.marqueeView.getMessages().size());

        // a tap asks for the card's animation, whose asset name is hidden: nothing is counted
        // (no animation that an earlier page loaded under the same empty key is kept)
        LottieCompositionFactory.clearCache(activity);
        binding.content.scratchButton.performClick();
        idle(Duration.ofMillis(300));
        assertEquals(50, model.getAmount());

        // the card's animation arrives: the card is reset and played; when it ends the scratch counts
        LottieComposition card = LottieCompositionFactory.fromJsonStringSync(CARD, null).getValue();
        new MirorioResetAction(page).invoke(card);
        // 1000 ms of looper time covers the half-second animation, so its end is reached and the
        // scratch counts: 50 becomes 49 in both the model and the text.
        idle(Duration.ofMillis(1000));
        assertEquals(49, model.getAmount());
        assertEquals("49", binding.content.remainingText.getText().toString());
        // the first scratch's award is rolled at once and its dialog opened
        assertTrue(model.getRedPacketLiveData().getValue() != null || model.getGiftBagLiveData().getValue() != null
                || model.getGoldLiveData().getValue() != null);
        BaseDialogFragment dialog = null;
        // The loop keeps the last dialog fragment it finds, not the first.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseDialogFragment) dialog = (BaseDialogFragment) f;
        }
        assertNotNull(dialog);
    }

    @Test
    public void todaysCountIsKeptAndAnotherDaysStartsAfresh() throws Exception {
        AwardState today = new AwardState(12, true);
        // blockingFirst waits for the save to finish before a new model is built to read it.
        CryptoUtils.AppLogger.getInstance().save("", Components.INSTANCE.getBaseAppComponent().gson().toJson(today)).blockingFirst();
        // A state started today keeps its saved count of 12.
        assertEquals(12, awaitState(new AwardViewModel()).getAmount());

        AwardState yesterday = new AwardState(12, true);
        // Moving startMillis back 26 hours always lands on an earlier calendar day, whatever the
        // current time, so the saved 12 is dropped and the count starts again at 50.
        yesterday.setStartMillis(System.currentTimeMillis() - 26L * 3600 * 1000);
        CryptoUtils.AppLogger.getInstance().save("", Components.INSTANCE.getBaseAppComponent().gson().toJson(yesterday)).blockingFirst();
        assertEquals(50, awaitState(new AwardViewModel()).getAmount());
    }
}
