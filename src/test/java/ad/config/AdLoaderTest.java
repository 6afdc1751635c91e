package ad.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import ad.config.model.AdResult;
import app.ad.filter.model.AdRequest;
import app.ads.AdManager;
import app.catalog.model.Action;
import app.ui.banner.api.BannerHost;
import app.ui.banner.api.HostSlot;
import app.ui.banner.host.ViewGroupHost;
import app.ui.binding.FrameBaseBinding;

import com.vellafen.api.biz.ad.AdActivity;
import com.vellafen.api.biz.ad.entity.ad.AdStatus;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** The ad load facade and the full-screen ad job built on it. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    /** A loader that answers every request with the given statuses, in order. */
    static final class ScriptedResolver implements CacheResolver {
        final AdStatus[] script;
        final List<AdRequest> requests = new ArrayList<>();

        ScriptedResolver(AdStatus... script) {
            this.script = script;
        }

        @Override
        public HostSlot resolve(AdRequest request, BannerHost parent, Action<AdResult<AdRequest>> gallery) {
            requests.add(request);
            for (AdStatus status : script) {
                gallery.accept(new AdResult<>(request, status, ""));
            }
            return null;
        }

        @Override
        public boolean contains(String key, Action<AdResult<AdRequest>> gallery) {
            return key.equals("ready");
        }

        @Override
        public int lookupIndex(String key) {
            return key.equals("ready") ? 2 : 0;
        }
    }

    private final AdLoader loader = AdLoader.Companion.getInstance();

    @After
    public void clearLoader() {
        loader.setValue(null);
        AdActivity.resultCallback = null;
    }

    @Test
    public void withoutLoaderEveryRequestEndsInError() {
        List<AdResult<AdRequest>> results = new ArrayList<>();
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());

        assertFalse(loader.isAdReady("p1"));
        assertFalse(loader.hasAd("p1"));
        assertNull(loader.resolve(new AdRequest("p1", null, null, 0L, 0), new ViewGroupHost(container), results::add));

        assertEquals(1, results.size());
        assertEquals(AdStatus.ERROR, results.get(0).getStatus());
        assertEquals("p1", results.get(0).getValue().getName());
    }

    @Test
    public void loaderAnswersReadinessAndRequestsCarryTheirSize() {
        ScriptedResolver resolver = new ScriptedResolver(AdStatus.LOAD_SUCCESS);
        loader.setValue(resolver);
        List<AdResult<AdRequest>> results = new ArrayList<>();
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());

        assertTrue(loader.isAdReady("ready"));
        assertTrue(loader.hasAd("ready"));
        assertFalse(loader.hasAd("other"));
        loader.loadAdWithSize("p2", new ViewGroupHost(container), null, null, 300, 250, results::add);

        assertEquals(300, resolver.requests.get(0).getPriority());
        assertEquals(250, resolver.requests.get(0).getRetries());
        assertEquals(AdStatus.LOAD_SUCCESS, results.get(0).getStatus());
    }

    @Test
    public void interstitialClosedByItsOwnCloseEndsItsScreen() {
        app.ad.AdRun.consent("full,plaque,1");
        List<AdStatus> statuses = new ArrayList<>();

        assertTrue(AdManager.INSTANCE.showAd(RuntimeEnvironment.getApplication(), "full", statuses::add));
        AdActivity activity = app.ad.AdRun.watchStartedAd().get();

        // shown: the loading frame is hidden; its own close (6) ends the screen and is handed on last
        assertEquals(View.GONE, ((FrameBaseBinding) activity.getBinding()).loadingFrame.getVisibility());
        assertTrue(activity.isFinishing());
        assertSame(AdStatus.CLOSE, activity.result.getStatus());
        assertSame(AdStatus.CLOSE, statuses.get(statuses.size() - 1));
        assertNull(AdActivity.resultCallback);
    }

    @Test
    public void secondRequestWhilePendingIsRefusedAndThePendingOneWaits() {
        List<AdStatus> first = new ArrayList<>();
        List<AdStatus> second = new ArrayList<>();
        android.content.Context context = RuntimeEnvironment.getApplication();

        AdManager.INSTANCE.showAd(context, "a", first::add);
        AdManager.INSTANCE.showAd(context, "b", second::add);

        assertTrue(first.isEmpty());
        assertEquals(List.of(AdStatus.ERROR), second);
    }

    @Test
    public void theAdScreenKeepsTheRequestsFlagsThroughTheSystemsParcel() {
        AdActivity.AdParams params = new AdActivity.AdParams("p4");
        params.cached = true;
        params.setHideBanner(false);
        AdActivity.Companion.startActivity(RuntimeEnvironment.getApplication(), params, null);
        Intent sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AdActivity activity = Robolectric.buildActivity(AdActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        assertFalse(activity.getParams().getHideBanner());
        assertTrue(activity.getParams().cached);
    }
}
