package app.hot.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.base.framework.core.page.store.ObjectStore;
import app.cache.file.AppContext;
import app.cache.file.SharedPrefs;
import app.catalog.model.CpuResponse;
import app.container.FragmentContainerActivity;
import app.navigation.Navigator;
import app.news.cache.NewsCacheManager;
import app.news.single.PageListFragment;
import app.ui.components.AppConfig;
import app.ui.components.StringPair;
import app.web.page.WebViewFragment;
import com.google.android.material.tabs.TabLayout;
import java.util.Arrays;
import java.util.concurrent.Callable;
import net.rmkandroidrza.dwuctsalgebra.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The news host picks the tabbed or the single list; the tabs show their channels, or a retry view. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabsTest {

    @Before
    public void setUp() {
        AppContext.INSTANCE.setApplication(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        ObjectStore.setInstance(null);
        NewsCacheManager.Companion.getInstance().setCachedTabNews(null);
        NewsCacheManager.Companion.getInstance().setCacheKey("");
    }

    private static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Opens the news host for a page index (its argument key is hidden: "") under a news config of the app's own server. */
    private static WebViewFragment openHost(Integer pageIndex) throws Exception {
        Navigator.Companion.getInstance().getHistory().setValue(new CpuResponse<>(0, null, new AppConfig("app")));
        WebViewFragment host = new WebViewFragment();
        if (pageIndex != null) {
            Bundle args = new Bundle();
            args.putInt("", pageIndex);
            host.setArguments(args);
        }
        ObjectStore.setInstance(new ObjectStore(null).put("Contain:Fragment", host));
        Robolectric.buildActivity(FragmentContainerActivity.class).setup();
        idleUntil(() -> host.childFragment != null && host.childFragment.isResumed());
        return host;
    }

    @Test
    public void hostShowsTheChannelTabsKeptByThePreload() throws Exception {
        NewsCacheManager.Companion.getInstance().setCachedTabNews(
                Arrays.asList(new StringPair("Sports", "1001"), new StringPair("Cars", "1002")));
        WebViewFragment host = openHost(null);
        assertTrue(host.childFragment instanceof NewsMultiFragment);
        assertEquals(View.GONE, host.getBinding().placeholder.getVisibility());

        NewsMultiFragment tabs = (NewsMultiFragment) host.childFragment;
        idleUntil(() -> tabs.getBinding().tabLayout.getTabCount() == 2);
        TabLayout tabLayout = tabs.getBinding().tabLayout;
        assertEquals("Cars", tabLayout.getTabAt(1).getText().toString());
        Fragment first = tabs.getPagerAdapter().getItem(0);
        assertTrue(first instanceof PageListFragment);
        assertEquals(View.GONE, tabs.getBinding().errorLayout.errorContainer.getVisibility());

        // choosing a tab turns the pager to it
        tabLayout.getTabAt(1).select();
        assertEquals(1, tabs.getBinding().viewPager.getCurrentItem());
    }

    @Test
    public void tabsThatCannotLoadShowRetry() throws Exception {
        WebViewFragment host = openHost(null);
        NewsMultiFragment tabs = (NewsMultiFragment) host.childFragment;
        View retry = tabs.getBinding().errorLayout.errorContainer;
        idleUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, tabs.getBinding().loadingView.getVisibility());

        NewsCacheManager.Companion.getInstance().setCachedTabNews(Arrays.asList(new StringPair("Sports", "1001")));
        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());
        idleUntil(() -> tabs.getBinding().tabLayout.getTabCount() == 1);
        assertEquals(1, tabs.getBinding().tabLayout.getTabCount());
    }

    private static void useBaiduConfig() {
        AppConfig config = new AppConfig("app");
        AppConfig.AppId baidu = new AppConfig.AppId();
        baidu.setAppId("baidu-app");
        config.setAppIdHolder(baidu);
        Navigator.Companion.getInstance().getHistory().setValue(new CpuResponse<>(0, null, config));
    }

    /** Under a Baidu config the tabs are Baidu's twelve channels. */
    @Test
    public void baiduConfigGivesItsChannels() throws Exception {
        useBaiduConfig();
        NewsMultiFragment tabs = new NewsMultiFragment();
        ObjectStore.setInstance(new ObjectStore(null).put("Contain:Fragment", tabs));
        Robolectric.buildActivity(FragmentContainerActivity.class).setup();
        idleUntil(() -> tabs.getPagerAdapter().getCount() > 0);
        assertEquals(12, tabs.getPagerAdapter().getCount());
    }

    /** Once the refresh time has passed, the preload fetches the tabs anew rather than keeping those it holds. */
    @Test
    public void aTimedRefreshFetchesTheTabsAnew() throws Exception {
        useBaiduConfig();
        NewsCacheManager cache = NewsCacheManager.Companion.getInstance();
        cache.setCacheKey("baidu-app");
        cache.setCachedTabNews(Arrays.asList(new StringPair("Old", "1")));
        // the last refresh, under its hidden ("") key, was long ago
        SharedPrefs.INSTANCE.putValue("", 0L);
        boolean[] done = {false};
        cache.refreshInBackground("", result -> done[0] = true);
        idleUntil(() -> done[0]);
        assertEquals(12, cache.getCachedTabNews().size());
    }

    @Test
    public void hostShowsTheSingleListForPageOne() throws Exception {
        WebViewFragment host = openHost(1);
        assertTrue(host.childFragment instanceof PageListFragment);
        assertTrue(host.getChildFragmentManager().findFragmentById(R.id.klw) instanceof PageListFragment);
    }
}
