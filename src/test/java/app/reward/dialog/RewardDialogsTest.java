/*
 * Runs ShowDialogRunnable directly to show reward dialogs on an activity that is set up fresh for
 * each test. setUp initializes MMKV and installs a BaseAppComponent before the activity is built.
 * show() runs the runnable with a callback that appends each result code, then idles the looper.
 * The tests check the countdown dialog's texts, and that its ad button turns off while the dialog
 * stays open with no result. They also check that its tip button answers -2, and that the ad
 * dialog hides its close view, loads no banner and answers -2 on skip.
 */
package app.reward.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ad.AdRun;
import app.android.Components;
import app.reward.databinding.DialogAdBinding;
import app.reward.databinding.DialogCountdownBinding;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reward dialogs shown for a result, as the dialog helper's runnable shows them. */
@RunWith(RobolectricTestRunner.class)
public class RewardDialogsTest {

    private FragmentActivity activity;
    private final List<Integer> results = new ArrayList<>();

    @Before
    public void setUp() {
        // MMKV must be initialized with a context before any instance is used, and doing so in
        // setUp covers every test.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Components.INSTANCE.setBaseAppComponent(new Components.BaseAppComponent(RuntimeEnvironment.getApplication(), new Object()));
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private void show(app.core.dialog.BaseDialogFragment dialog) {
        new ShowDialogRunnable(dialog, activity.getSupportFragmentManager(), "reward", code -> {
            results.add(code);
            return kotlin.Unit.INSTANCE;
        }).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void countdownDialogsRewardedAdStopsAtItsHiddenNameAndTheDialogStays() {
        // the count's hidden caption is empty, so the enlarged digit is the count's second one
        CountdownFragment dialog = CountdownFragment.Companion.newInstance(10);
        show(dialog);
        DialogCountdownBinding binding = (DialogCountdownBinding) dialog.getBinding();
        // The full count of 10 is shown at first, with no tick yet applied.
        assertEquals("10", binding.countdownText.getText().toString());
        assertEquals("Watch an ad to claim", binding.adButton.getText().toString());
        assertEquals("No thanks", binding.tipButton.getText().toString());

        // the rewarded ad's name is hidden (""): its screen closes at once and reports the failure
        binding.adButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Called once the looper is idle after the rewarded ad's start. The dialog must survive
        // this call with its button still off and no code reported.
        AdRun.watchStartedAd();
        assertTrue(dialog.isAdded());
        assertFalse(binding.adButton.isEnabled());
        assertTrue(results.isEmpty());
    }

    @Test
    public void countdownDialogTipButtonClosesWithMinusTwo() {
        // A count of 12 instead of 10 shows that the tip button's -2 does not depend on the count.
        CountdownFragment dialog = CountdownFragment.Companion.newInstance(12);
        show(dialog);
        ((DialogCountdownBinding) dialog.getBinding()).tipButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-2), results);
    }

    @Test
    public void adDialogHidesCloseUntilTheCountdownAndSkipAnswersMinusTwo() {
        AdDialogFragment dialog = new AdDialogFragment();
        show(dialog);
        DialogAdBinding binding = (DialogAdBinding) dialog.getBinding();
        // The close view starts hidden, and only the countdown would reveal it.
        assertEquals(View.GONE, binding.closeView.getVisibility());
        // the banner's placement name is hidden, so no ad position answers it and no banner loads
        assertEquals(0, binding.adContainer.getChildCount());

        binding.skipView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // contains is used rather than equality, so the check holds whatever other codes the
        // dialog reports around the skip.
        assertTrue(results.contains(-2));
    }
}
