/*
 * Drives the two consumers a scene popup uses for its ad with results built by hand.
 * ModeChangeHandler publishes into adLoaded only when a load ends, not while it is loading.
 * PopupStateConsumer keeps canShow true after a successful show and turns it off on a click.
 */
package ad.delay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import ad.config.model.AdResult;
import app.ad.filter.model.AdRequest;
import app.popup.args.PopupArgs;

import com.vellafen.api.biz.ad.entity.ad.AdStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A scene popup waiting for its ad: the load's end tells whether one is there, a click stops later ads. */
@RunWith(RobolectricTestRunner.class)
public class SceneAdWaitTest {

    private static AdResult<AdRequest> result(AdStatus status) {
        // Every result shares the "scene_ad" request, the same name the handler is built with, so
        // only the status changes between calls.
        return new AdResult<>(new AdRequest("scene_ad", null, null, 0L, 0), status, "");
    }

    @Test
    public void loadEndPublishesWhetherTheAdIsThere() {
        PopupScenesViewModel scene = new PopupScenesViewModel();
        ModeChangeHandler<Object> handler = new ModeChangeHandler<>(scene, "scene_ad");
        handler.accept(result(AdStatus.LOADING));
        // No value after LOADING, so anything waiting on adLoaded keeps waiting until the load
        // ends.
        assertFalse(scene.getAdLoaded().hasValue());
        handler.accept(result(AdStatus.LOAD_END));
        assertFalse(scene.getAdLoaded().getValue().data);
    }

    @Test
    public void clickedAdStopsTheScenesLaterAds() {
        PopupScenesViewModel scene = new PopupScenesViewModel();
        scene.args = new PopupArgs(1, true, "scene");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The consumer needs a real, set-up FragmentActivity, so one is built through Robolectric.
        PopupStateConsumer<Object> consumer = new PopupStateConsumer<>(scene, activity);
        consumer.accept(result(AdStatus.SHOW_SUCCESS));
        assertTrue(scene.getCanShow().get());
        // A click after a successful show turns canShow off, which is how the scene's later ads
        // are stopped.
        consumer.accept(result(AdStatus.CLICK));
        assertFalse(scene.getCanShow().get());
    }
}
