/*
 * Opens PlaqueAdFragment inside FragmentContainerActivity with a given ad space and an
 * AdStatusListener that records "show", "error" and "close" in events. The page is handed to the
 * container through the ObjectStore under the "Contain:Fragment" key before the activity is built,
 * and tearDown clears that store. Each test prepares the ad runtime with AdRun.consent, opens the
 * page, then checks the recorded events and that the host finishes.
 */
package ads.plaque;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import app.ad.AdRun;
import app.ad.filter.model.AdStatusListener;
import app.base.framework.core.page.store.ObjectStore;
import app.container.FragmentContainerActivity;
import app.main.ui.databinding.PlaqueBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The flow-step plaque page: a second after it opens it loads its ad, and tells the flow what the ad did. */
@RunWith(RobolectricTestRunner.class)
public class PlaqueAdFragmentTest {

    private final List<String> events = new ArrayList<>();
    private ActivityController<FragmentContainerActivity> host;

    @After
    public void tearDown() {
        ObjectStore.setInstance(null);
    }

    private PlaqueAdFragment open(String adSpace) {
        PlaqueAdFragment page = new PlaqueAdFragment();
        Bundle args = new Bundle();
        // The ad space goes in under the fragment's own argument key, so the page asks for the
        // same name that consent prepared.
        args.putString(PlaqueAdFragment.Companion.getArgKey(), adSpace);
        page.setArguments(args);
        page.setAdController(new AdStatusListener() {
            @Override public void onShow() { events.add("show"); }
            @Override public void onError() { events.add("error"); }
            @Override public void onClose() { events.add("close"); }
        });
        // The store must hold the page before setup runs, since this store is the only way the
        // page reaches the container activity built on the next line.
        ObjectStore.setInstance(new ObjectStore(null).put("Contain:Fragment", page));
        host = Robolectric.buildActivity(FragmentContainerActivity.class).setup();
        // The first idle runs 1100 ms of posted work, past the page's one-second delay; the second
        // runs what that load posted in turn.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper();
        return page;
    }

    @Test
    public void adShowsAndTheCloseIconEndsTheStep() {
        AdRun.consent("plaque_ad,msg,3");
        PlaqueAdFragment page = open("plaque_ad");
        PlaqueBinding binding = (PlaqueBinding) page.binding;
        // With the "msg" line one view is added to the container and only "show" has been
        // reported.
        assertEquals(1, binding.adContainer.getChildCount());
        assertEquals(List.of("show"), events);

        binding.closeIcon.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("show", "close"), events);
        assertTrue(host.get().isFinishing());
    }

    @Test
    public void interstitialClosedByItsOwnCloseEndsTheStep() {
        AdRun.consent("plaque_ad,plaque,3");
        PlaqueAdFragment page = open("plaque_ad");
        // With the "plaque" line the close is the ad's own button, found in the container by
        // AdRun.findButton with "Close"; it ends the step just as the page's close icon does.
        AdRun.findButton(((PlaqueBinding) page.binding).adContainer, "Close").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("show", "close"), events);
        assertTrue(host.get().isFinishing());
    }

    @Test
    public void adThatFailsEndsThePage() {
        // consent with no line leaves the space without an ad, so only "error" is reported and the
        // page still finishes its host.
        AdRun.consent();
        open("plaque_ad");
        assertEquals(List.of("error"), events);
        assertTrue(host.get().isFinishing());
    }
}
