package app.reward.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.award.progress.ProgressCounter;
import app.databinding.RewardAdDialogBinding;
import app.core.ui.feature.databinding.RewardDialogBinding;
import app.game.ui.reward.databinding.RewardGoldBinding;
import app.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.airbnb.lottie.LottieAnimationView;

/** The rewarded-ad dialog shown through DialogHelper.showDialog, its binding made by the lib_common mapper. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.airbnb.lottie", shadows = RewardAdDialogTest.HiddenAssetLottie.class)
public class RewardAdDialogTest {

    /** The coin animation's asset name is a hidden string, so no asset answers it: its load is left out. */
    @Implements(LottieAnimationView.class)
    public static class HiddenAssetLottie extends org.robolectric.shadows.ShadowView {
        @Implementation
        protected void setAnimation(String assetName) {
        }
    }

    private final List<Integer> results = new ArrayList<>();

    private RewardAdDialog show() {
        return show(RewardAdDialog.Companion.newInstance(1.5f));
    }

    private <D extends app.core.dialog.BaseDialogFragment> D show(D dialog) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new DialogHelper(activity).showDialog(dialog, activity.getSupportFragmentManager(), "reward", code -> {
            results.add(code);
            return kotlin.Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void showsTheRewardTimesTheMultipleWithTheCloseHiddenAndABannerBelow() {
        RewardAdDialog dialog = show();
        RewardAdDialogBinding binding = (RewardAdDialogBinding) dialog.getBinding();
        // the multiple shown is the one the saved reward was counted with
        int multiple = Integer.parseInt(binding.multipleText.getText().toString());
        assertTrue(multiple >= 1);
        assertEquals(1.5f * multiple, ProgressCounter.Companion.obtain().getLastReward(), 0.0001f);
        assertTrue(binding.amountText.getText().toString().startsWith("1.5"));
        assertEquals(View.GONE, binding.closeView.getVisibility());
        // the gold view finds its dialog as the owner of its count animation
        assertSame(dialog, binding.goldView.getTag(R.id.dck));
        // the banner's placement name is hidden: no ad position answers it and no banner loads
        assertEquals(0, binding.adContainer.getChildCount());
    }

    @Test
    public void closeAnswersMinusTwo() {
        RewardAdDialog dialog = show();
        ((RewardAdDialogBinding) dialog.getBinding()).closeView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertEquals(List.of(-2), results);
    }

    @Test
    public void actionButtonTurnsOffWhileTheRewardedAdRuns() {
        RewardAdDialog dialog = show();
        RewardAdDialogBinding binding = (RewardAdDialogBinding) dialog.getBinding();
        binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.actionButton.isEnabled());
    }

    @Test
    public void goldDialogShowsTheGoldAndItsBannerAndClosesWithMinusTwo() {
        GoldRewardDialog dialog = show(GoldRewardDialog.Factory.newInstance(2f));
        RewardDialogBinding binding = dialog.getBinding();
        assertEquals("+2.0元", binding.rewardText.getText().toString());
        assertFalse(binding.actionButton.isEnabled());
        assertEquals(0, binding.container.getChildCount());
        binding.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-2), results);
    }

    @Test
    public void goldDialogPlacesItsCoinAnimationOverTheButton() {
        GoldRewardDialog dialog = show(GoldRewardDialog.Factory.newInstance(2f));
        RewardDialogBinding binding = dialog.getBinding();
        // the coin is placed when the button is laid out: once more here, where the layout has settled
        new ButtonCenterListener(dialog).onLayoutChange(binding.actionButton, 0, 0, 0, 0, 0, 0, 0, 0);
        View coin = binding.layout.getChildAt(binding.layout.getChildCount() - 1);
        assertTrue(coin instanceof LottieAnimationView);
        int[] button = new int[2];
        int[] layout = new int[2];
        binding.actionButton.getLocationInWindow(button);
        binding.layout.getLocationInWindow(layout);
        // the dialog's offset puts the coin's centre 40dp in from the button's right edge
        float density = binding.layout.getResources().getDisplayMetrics().density;
        float right = button[0] - layout[0] + binding.actionButton.getWidth();
        assertEquals(right - 40 * density, coin.getX() + coin.getLayoutParams().width / 2f, 1f);
    }

    @Test
    public void goldDialogCountsDownToItsFinishedMarkAndItsButton() {
        io.reactivex.rxjava3.schedulers.TestScheduler clock = new io.reactivex.rxjava3.schedulers.TestScheduler();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setIoSchedulerHandler(s -> io.reactivex.rxjava3.schedulers.Schedulers.trampoline());
        try {
            RewardDialogBinding binding = show(GoldRewardDialog.Factory.newInstance(2f)).getBinding();
            clock.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("3", binding.countdownText.getText().toString());
            clock.advanceTimeBy(3, java.util.concurrent.TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("", binding.countdownText.getText().toString());
            assertTrue(binding.countdownText.isEnabled());
            assertEquals(R.drawable.bg_countdown_finished, shadowOf(binding.countdownText.getBackground()).getCreatedFromResId());
            assertTrue(binding.actionButton.isEnabled());
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.reset();
        }
    }

    @Test
    public void rewardGoldConfirmAnswersMinusOneAndCloseMinusTwo() {
        RewardGoldFragment dialog = show(RewardGoldFragment.Companion.newInstance(3f));
        RewardGoldBinding binding = dialog.getBinding();
        assertEquals("+3.0元", binding.amountText.getText().toString());
        assertEquals("Claim", binding.confirmView.getText().toString());
        binding.confirmView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());

        RewardGoldFragment other = show(RewardGoldFragment.Companion.newInstance(3f));
        other.getBinding().closeView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-1, -2), results);
    }
}
