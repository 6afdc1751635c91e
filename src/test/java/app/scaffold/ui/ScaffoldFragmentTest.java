/*
 * Adds ScaffoldFragment to a fresh activity and drives its banner flow by publishing ad-config
 * load states and choosing what the ad loader answers. setUp swaps AdConfig's private adQueue for
 * a LiveData owned by the test. It also collects the fragment's result codes from
 * BtnInterfaceObserver.REQUEST_KEY into codes. publishPositions posts a load state that carries
 * one banner rule and the given code. OneStatus, set as the AdLoader value, answers each request
 * with a single AdStatus.
 */
package app.scaffold.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import ad.config.AdConfig;
import ad.config.AdLoader;
import ad.config.CacheResolver;
import ad.config.model.AdResult;
import app.ad.filter.model.AdRequest;
import app.ad.filter.model.FilterRule;
import app.ad.filter.model.FilterRuleList;
import app.cache.file.AppContext;
import app.catalog.model.Action;
import app.catalog.model.CodedValue;
import app.scaffold.databinding.WithdrawCashBinding;
import app.ui.banner.api.BannerHost;
import app.ui.banner.api.HostSlot;

import com.dn.vi.app.scaffold.BtnInterfaceObserver;
import com.vellafen.api.biz.ad.entity.ad.AdStatus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The banner-ad page: it reports -1 (ad clicked), -2 (ad failed) or -3 (refused config or no answer in 5 s). */
@RunWith(RobolectricTestRunner.class)
public class ScaffoldFragmentTest {

    /** A loader that answers each banner request with one status. */
    static final class OneStatus implements CacheResolver {
        /**
         * The one status that every resolve reports, fixed at construction.
         */
        final AdStatus status;

        OneStatus(AdStatus status) {
            this.status = status;
        }

        @Override
        public HostSlot resolve(AdRequest request, BannerHost parent, Action<AdResult<AdRequest>> gallery) {
            // The result is delivered synchronously inside resolve, so the fragment reacts in the
            // same looper pass that published the load state. No HostSlot is returned.
            gallery.accept(new AdResult<>(request, status, ""));
            return null;
        }

        @Override
        public boolean contains(String key, Action<AdResult<AdRequest>> gallery) {
            // Reports no entry for any key, and lookupIndex always gives 0.
            return false;
        }

        @Override
        public int lookupIndex(String key) {
            return 0;
        }
    }

    private final List<Integer> codes = new ArrayList<>();
    private FragmentActivity activity;
    private ScaffoldFragment fragment;
    private MutableLiveData<CodedValue<FilterRuleList>> loadState;

    @Before
    public void setUp() throws Exception {
        AppContext.INSTANCE.setApplication(RuntimeEnvironment.getApplication());
        // a fresh load state: no answer from the ad config yet
        loadState = new MutableLiveData<>();
        // adQueue is private, so reflection replaces the runtime's queue with a LiveData the test
        // owns. Each test then starts with no value and decides when to publish, and what.
        Field field = AdConfig.class.getDeclaredField("adQueue");
        field.setAccessible(true);
        field.set(AdConfig.AdRuntime.getInstance(), loadState);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The listener is bound to the activity's lifecycle and records every code the fragment
        // sets under REQUEST_KEY, in the order they arrive.
        activity.getSupportFragmentManager().setFragmentResultListener(BtnInterfaceObserver.REQUEST_KEY, activity,
                (key, result) -> codes.add(result.getInt(BtnInterfaceObserver.KEY_CODE)));
        fragment = new ScaffoldFragment();
        // commitNow adds the fragment synchronously, so it is created and observing before the
        // first test step runs.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void tearDown() {
        // AdLoader's instance is shared, so its value is cleared after each test to stop one
        // test's loader from answering the next test's requests.
        AdLoader.Companion.getInstance().setValue(null);
    }

    private void publishPositions(int code) {
        // Only the code varies between tests. Code 0 leads on to a banner request, while code 1
        // leads to -3 and the fragment leaving.
        loadState.setValue(new CodedValue<>(code, null,
                new FilterRuleList(List.of(new FilterRule("", "banner", "slot")))));
        // Idling delivers the LiveData change, and any work it posts, before the test asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void shownBannerShowsItsFrame() {
        AdLoader.Companion.getInstance().setValue(new OneStatus(AdStatus.SHOW_SUCCESS));
        publishPositions(0);

        WithdrawCashBinding binding = (WithdrawCashBinding) fragment.getBinding();
        assertEquals(View.GONE, binding.imageView.getVisibility());
        assertTrue(codes.isEmpty());
        assertTrue(fragment.isAdded());
    }

    @Test
    public void noLoadStateWithinFiveSecondsReportsMinusThree() {
        // 4900 ms is just under the five-second limit, so nothing is reported yet. Another 200 ms
        // reaches 5100 ms, past the limit, and exactly one -3 arrives.
        ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
        assertTrue(codes.isEmpty());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(List.of(-3), codes);
    }

    @Test
    public void loadStateAnswerStopsTheTimeout() {
        AdLoader.Companion.getInstance().setValue(new OneStatus(AdStatus.LOADING));
        publishPositions(0);
        // Six seconds is past the limit, so an empty list means the load-state answer cancelled
        // the timeout, and LOADING alone reports nothing.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(codes.isEmpty());
        assertTrue(fragment.isAdded());
    }

    @Test
    public void failedConfigReportsMinusThreeAndLeaves() {
        publishPositions(1);
        assertEquals(List.of(-3), codes);
        assertFalse(fragment.isAdded());
    }

    @Test
    public void clickedBannerReportsMinusOneAndStays() {
        AdLoader.Companion.getInstance().setValue(new OneStatus(AdStatus.CLICK));
        publishPositions(0);
        // A click reports -1 but leaves the fragment in place, unlike the error case.
        assertEquals(List.of(-1), codes);
        assertTrue(fragment.isAdded());
    }

    @Test
    public void failedBannerReportsMinusTwoAndLeaves() {
        AdLoader.Companion.getInstance().setValue(new OneStatus(AdStatus.ERROR));
        publishPositions(0);
        assertEquals(List.of(-2), codes);
        assertFalse(fragment.isAdded());
    }
}
