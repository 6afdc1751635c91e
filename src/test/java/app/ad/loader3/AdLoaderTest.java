/*
 * Drives AdLoader.loadAd with a placement name after consent has loaded positions. It then opens
 * and closes the full-screen ad through AdRun.watchStartedAd and returns every status the callback
 * received, in order. A known video placement yields load, show, reward and close; unknown
 * placements get a single error.
 */
package app.ad.loader3;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import app.ad.AdRun;

import com.vellafen.api.biz.ad.entity.ad.AdStatus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The pages' ad loader: each status comes from the ad the SDK loaded and showed over the screen. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    /**
     * Each call builds a fresh activity, so two runs in one test share no fragment manager.
     */
    private List<AdStatus> run(String placement) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<AdStatus> statuses = new ArrayList<>();
        AdLoader.INSTANCE.loadAd(placement, activity.getSupportFragmentManager(), status -> {
            statuses.add(status);
            return kotlin.Unit.INSTANCE;
        });
        // Idling lets the load start the ad activity before watchStartedAd reads the next started
        // intent.
        ShadowLooper.idleMainLooper();
        AdRun.watchStartedAd();
        return statuses;
    }

    @Test
    public void rewardedVideoIsLoadedShownRewardedOnceThenClosed() {
        AdRun.consent("reward_video,video,1;home_banner,msg,2");
        // Reward arrives once, between show and close, after the ad's own Close button was
        // pressed.
        assertEquals(List.of(AdStatus.LOAD_SUCCESS, AdStatus.SHOW_SUCCESS, AdStatus.REWARD, AdStatus.CLOSE),
                run("reward_video"));
    }

    @Test
    public void placementTheSdkDoesNotKnowFails() {
        AdRun.consent("reward_video,video,1");
        // the app's own placement names are hidden ("") and no position answers them
        assertEquals(List.of(AdStatus.ERROR), run(""));
        // A name absent from the positions string fails the same way as the empty one.
        assertEquals(List.of(AdStatus.ERROR), run("other"));
    }
}
