/*
 * Exercises the ad loader facade once a LifecycleLoader is installed into it, driving a banner
 * through load, show, click and close on a Robolectric activity. setUp seeds the shared ad queue
 * with one rule mapping "home_banner" to a banner slot, gives AppContext the application, then
 * installs the loader. tearDown clears the loader so the singleton facade does not carry it into
 * other tests. Each test collects every status the loader reports into one list through record.
 * ShadowLooper idles the main looper between steps so that posted callbacks run before the
 * assertions.
 */
package app.core.feature.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ad.config.AdConfig;
import ad.config.AdLoader;
import ad.config.model.AdResult;
import app.ad.filter.model.AdRequest;
import app.ad.filter.model.FilterRule;
import app.ad.filter.model.FilterRuleList;
import app.catalog.model.CodedValue;
import app.ui.banner.api.HostSlot;

import com.vellafen.api.biz.ad.entity.ad.AdStatus;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import androidx.fragment.app.FragmentActivity;
import app.cache.file.AppContext;
import org.robolectric.shadows.ShadowLooper;

/** The ad loader installed behind the facade, as AdInitializer installs it: load, show, click, close. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleLoaderTest {

    private final AdLoader facade = AdLoader.Companion.getInstance();
    /**
     * Statuses are kept in callback order, and the banner test compares the whole list, so any
     * extra, missing or reordered callback fails it.
     */
    private final List<AdStatus> statuses = new ArrayList<>();
    private FrameLayout container;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // The code 0 and null message wrap a rule list with only "home_banner" configured, which
        // is why "nowhere" counts as an unknown position.
        AdConfig.AdRuntime.getInstance().getAdQueue().setValue(new CodedValue<>(0, null,
                new FilterRuleList(List.of(new FilterRule("home_banner", "banner", "slot1")))));
        AppContext.INSTANCE.setApplication(RuntimeEnvironment.getApplication());
        facade.setValue(new LifecycleLoader());
        // setup() takes the activity through create, start and resume, so the container set as
        // content view is attached to a live window.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        facade.setValue(null);
    }

    private void record(AdResult<AdRequest> result) {
        statuses.add(result.getStatus());
    }

    /**
     * Depth-first search for the first TextView that has a click listener; it returns null when
     * none exists, so the click test would stop with a NullPointerException if no placeholder was
     * added.
     */
    private static TextView findPlaceholder(View view) {
        if (view instanceof TextView && view.hasOnClickListeners()) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findPlaceholder(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void bannerLoadsShowsItsPlaceholderAndReportsItsCallbacksInOrder() {
        HostSlot slot = facade.loadBannerView("home_banner", container, activity, this::record);
        ShadowLooper.idleMainLooper();

        assertEquals(1, container.getChildCount());
        // The container is measured and laid out at 720 by 400 before the placeholder is searched
        // for, so the banner has a real size when the looper runs again.
        container.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 720, 400);
        ShadowLooper.idleMainLooper();
        TextView placeholder = findPlaceholder(container);
        // Two clicks are performed but the expected list holds a single CLICK, so the loader
        // reports a repeated click at most once here.
        placeholder.performClick();
        placeholder.performClick();
        slot.close();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(AdStatus.LOADING, AdStatus.LOAD_SUCCESS, AdStatus.SHOW_SUCCESS, AdStatus.CLICK,
                AdStatus.CLOSE), statuses);
    }

    @Test
    public void unknownPositionEndsInErrorWithoutLoading() {
        // An unknown position returns null and reports ERROR at once, with no LOADING before it
        // and nothing added to the container.
        assertNull(facade.loadBannerView("nowhere", container, activity, this::record));
        assertEquals(List.of(AdStatus.ERROR), statuses);
        assertEquals(0, container.getChildCount());
        assertFalse(facade.hasAd("nowhere"));
    }

    @Test
    public void readinessCheckPreloadsThePosition() {
        // isAdReady answers false at first, yet after the looper idles hasAd is true, so the
        // readiness check itself starts a preload of the position.
        assertFalse(facade.hasAd("home_banner"));
        assertFalse(facade.isAdReady("home_banner"));
        ShadowLooper.idleMainLooper();

        assertTrue(facade.hasAd("home_banner"));
    }
}
