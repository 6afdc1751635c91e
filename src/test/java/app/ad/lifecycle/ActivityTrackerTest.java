/*
 * Tests ActivityTracker registered as activity lifecycle callbacks. The AdLoader singleton gets a
 * Ready resolver whose count decides whether an ad is ready. Resuming a page that implements
 * ActionClickListener then starts AdActivity, but only once until a page implementing IStart is
 * created. Each test registers the tracker on the shared Application. tearDown unregisters it and
 * clears the loader and AdActivity.resultCallback, so none of them carries into the next test.
 */
package app.ad.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import ad.config.AdLoader;
import ad.config.CacheResolver;
import ad.config.model.AdResult;
import app.ad.filter.model.AdRequest;
import app.catalog.model.Action;
import app.ui.banner.api.BannerHost;
import app.ui.banner.api.HostSlot;
import app.ui.base.page.action.ActionClickListener;

import com.qq.e.base.IStart;
import com.vellafen.api.biz.ad.AdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** The resume ad: the first resume of an ad page opens the full-screen ad; a start page starts the count again. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    /**
     * The two pages differ only in the interface they implement, which is what the tests vary.
     */
    public static class MainPage extends FragmentActivity implements ActionClickListener {
    }

    public static class StartPage extends FragmentActivity implements IStart {
    }

    /** A loader with [count] ads ready for every position. */
    static final class Ready implements CacheResolver {
        final int count;

        Ready(int count) {
            this.count = count;
        }

        @Override
        public HostSlot resolve(AdRequest request, BannerHost parent, Action<AdResult<AdRequest>> gallery) {
            return null;
        }

        @Override
        public boolean contains(String key, Action<AdResult<AdRequest>> gallery) {
            return count > 0;
        }

        @Override
        public int lookupIndex(String key) {
            return count;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A fresh tracker for each test instance, so whatever it remembers starts anew every test.
     */
    private final ActivityTracker tracker = new ActivityTracker();

    @Before
    public void setUp() {
        app.registerActivityLifecycleCallbacks(tracker);
    }

    @After
    public void tearDown() {
        app.unregisterActivityLifecycleCallbacks(tracker);
        // The loader instance and the result callback are static, so both are reset here for the
        // next test.
        AdLoader.Companion.getInstance().setValue(null);
        AdActivity.resultCallback = null;
    }

    private String nextStarted() {
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        // Takes the next started intent and gives its class name; null means nothing was started
        // since the last read.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstResumeOfAnAdPageOpensTheAdOnce() {
        AdLoader.Companion.getInstance().setValue(new Ready(1));
        ActivityController<MainPage> page = Robolectric.buildActivity(MainPage.class).setup();

        assertEquals(AdActivity.class.getName(), nextStarted());
        // Cleared before the second resume, the same state tearDown leaves.
        AdActivity.resultCallback = null;
        // pause then resume is a second resume of the same page, and no new start is expected for
        // it.
        page.pause().resume();
        assertNull(nextStarted());
    }

    @Test
    public void startPageStartsTheCountAgain() {
        AdLoader.Companion.getInstance().setValue(new Ready(1));
        Robolectric.buildActivity(MainPage.class).setup();
        assertEquals(AdActivity.class.getName(), nextStarted());
        AdActivity.resultCallback = null;

        // Creating a start page opens no ad and lets the next ad page open one again.
        Robolectric.buildActivity(StartPage.class).setup();
        assertNull(nextStarted());
        Robolectric.buildActivity(MainPage.class).setup();
        assertEquals(AdActivity.class.getName(), nextStarted());
    }

    @Test
    public void noReadyAdOpensNothing() {
        // A count of 0 makes contains false, so the ad page starts nothing.
        AdLoader.Companion.getInstance().setValue(new Ready(0));
        Robolectric.buildActivity(MainPage.class).setup();
        assertNull(nextStarted());
    }
}
