/*
 * Tests FlyAnimator.fly and FlyAnimationHelper.animateFlyingViews, which add flying coin views to
 * a container and remove them when their animation ends. Each test lays out a FrameLayout with a
 * source and a target and advances the main looper 1200 ms to run the animation. It then counts
 * the children: one extra view during a single fly, two for the helper's count of two, and the
 * original number afterwards. A count of zero adds nothing, and the listener hears nothing.
 */
package app.animation.fly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.android.Components;

import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Coin fly: a copy of the coin flies from the source to the target over the container, then goes. */
@RunWith(RobolectricTestRunner.class)
public class CoinFlyTest {

    @Test
    public void coinCopyFliesThenIsRemovedAndTheListenerHearsStartAndEnd() {
        // Only this test sets up MMKV and the app component; the helper test below runs without
        // them.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Components.INSTANCE.setBaseAppComponent(new Components.BaseAppComponent(RuntimeEnvironment.getApplication(), new Object()));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        ImageView coin = new ImageView(activity);
        View wallet = new View(activity);
        container.addView(coin, new FrameLayout.LayoutParams(40, 40));
        container.addView(wallet, new FrameLayout.LayoutParams(60, 60));
        activity.setContentView(container);

        List<String> heard = new ArrayList<>();
        FlyAnimator.INSTANCE.fly(container, coin, wallet, 1, new FlyAnimator.AnimListener() {
            @Override public void onAnimationStart(Animator animator) { heard.add("start"); }
            @Override public void update(float fraction) { heard.add("update"); }
            @Override public void onAnimationEnd(Animator animator) { heard.add("end"); }
        });
        // Three children: the coin, the wallet and one flying copy that fly added at once.
        assertEquals(3, container.getChildCount());

        // 1200 ms of looper time runs the animation to its end, after which the copy is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals(2, container.getChildCount());
        // Start comes first, at least one update follows, and end comes last.
        assertEquals("start", heard.get(0));
        assertTrue(heard.contains("update"));
        assertEquals("end", heard.get(heard.size() - 1));
    }

    @Test
    public void theHelpersCoinsFlyOneEachAndAreRemovedAtTheEnd() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        View word = new View(activity);
        View wallet = new View(activity);
        container.addView(word, new FrameLayout.LayoutParams(40, 40));
        container.addView(wallet, new FrameLayout.LayoutParams(60, 60));
        activity.setContentView(container);

        // A count of 2 adds two coin images and no listener is given.
        FlyAnimationHelper.INSTANCE.animateFlyingViews(container, word, wallet, 2, null);
        // Two original views plus two coins make four.
        assertEquals(4, container.getChildCount());
        ImageView coin = (ImageView) container.getChildAt(2);
        // The added coin was created from the R.drawable.owo resource, read through its drawable's
        // shadow.
        assertEquals(net.rmkandroidrza.dwuctsalgebra.R.drawable.owo, shadowOf(coin.getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        // Both coins are removed, leaving the word and wallet views.
        assertEquals(2, container.getChildCount());
    }

    @Test
    public void noCoinFliesForACountBelowOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        View coin = new View(activity);
        container.addView(coin);
        List<String> heard = new ArrayList<>();
        // Source and target are the same view and the count is 0.
        FlyAnimator.INSTANCE.fly(container, coin, coin, 0, new FlyAnimator.AnimListener() {
            @Override public void onAnimationStart(Animator animator) { heard.add("start"); }
            @Override public void update(float fraction) { heard.add("update"); }
            @Override public void onAnimationEnd(Animator animator) { heard.add("end"); }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        // Only the original view remains: no copy was added and no callback fired.
        assertEquals(1, container.getChildCount());
        assertTrue(heard.isEmpty());
    }
}
