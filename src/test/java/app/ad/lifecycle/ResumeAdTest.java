/*
 * Checks the interstitial shown on returning to the app. An app page goes through stop and start
 * while the app monitor's LifecycleChecker is told of background and foreground. The loader holds
 * a Cache whose cached count decides whether an interstitial is available. With one cached,
 * AdActivity is the next started activity; with none, nothing starts. Intents from the page's
 * first start are cleared beforehand, so only the return is observed.
 */
package app.ad.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import ad.config.AdLoader;
import ad.config.CacheResolver;
import ad.config.model.AdResult;
import app.ad.filter.model.AdRequest;
import app.catalog.model.Action;
import app.ui.banner.api.BannerHost;
import app.ui.banner.api.HostSlot;

import com.vellafen.api.ApiActivityMonitor;
import com.vellafen.api.biz.ad.AdActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Coming back to the app: an app page returns to the front and the cached interstitial shows over it. */
@RunWith(RobolectricTestRunner.class)
public class ResumeAdTest {

    /** An app page (the ad SDK's IBase marker, as the app's pages carry it). */
    public static class Page extends app.ui.base.BaseActivity {
        /**
         * BaseActivity's hooks are left empty so the page adds nothing of its own beyond its base
         * class.
         */
        @Override
        public void initView() {
        }

        @Override
        public void initData(Bundle savedInstanceState) {
        }

        @Override
        public void initListener() {
        }

        @Override
        public void initState() {
        }
    }

    /** The ad cache: [cached] interstitials wait for any placement. */
    static final class Cache implements CacheResolver {
        /**
         * Left mutable so a test sets it before the run; the default 0 means nothing is cached.
         */
        int cached;

        @Override
        public HostSlot resolve(AdRequest request, BannerHost parent, Action<AdResult<AdRequest>> gallery) {
            return null;
        }

        @Override
        public boolean contains(String key, Action<AdResult<AdRequest>> gallery) {
            return cached > 0;
        }

        @Override
        public int lookupIndex(String key) {
            return cached;
        }
    }

    @After
    public void clear() {
        AdActivity.resultCallback = null;
    }

    /** The page goes to the back and comes to the front again; the process tells the app monitor each time. */
    private Intent leaveAndComeBack(Cache cache) throws InterruptedException {
        AdLoader.Companion.getInstance().setValue(cache);
        // LifecycleChecker is an inner class, so it is created from the monitor singleton with
        // instance.new.
        ApiActivityMonitor.LifecycleChecker process = ApiActivityMonitor.Companion.getInstance().new LifecycleChecker();
        ActivityController<Page> page = Robolectric.buildActivity(Page.class).setup();
        // Any callback and started intents left from setting the page up are cleared, so the
        // returned intent can only come from the return to the foreground.
        AdActivity.resultCallback = null;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        page.pause().stop();
        process.onAppBackground();
        // Real time passes between background and foreground; the sleep uses the wall clock, not
        // Robolectric's looper clock.
        Thread.sleep(50);
        page.start().resume();
        process.onAppForeground();
        // Idling runs work posted by the foreground notification before the started intent is
        // read.
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void returningToTheAppShowsTheCachedInterstitial() throws InterruptedException {
        Cache cache = new Cache();
        cache.cached = 1;
        Intent started = leaveAndComeBack(cache);
        assertEquals(AdActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void withNoAdCachedTheReturnShowsNothing() throws InterruptedException {
        // A new Cache has cached 0, so contains is false and no intent is started.
        assertNull(leaveAndComeBack(new Cache()));
    }
}
