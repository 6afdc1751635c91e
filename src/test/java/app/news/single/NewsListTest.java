/*
 * Opens PageListFragment for one channel inside FragmentContainerActivity by putting it in
 * ObjectStore first, then checks its list. Rows kept in NewsCacheManager for the channel fill the
 * first page with NewsSlot entries mixed in, and the cache is emptied once they are used. Each row
 * gets a holder type chosen by its picture count. When no server answers, the list stays empty and
 * shows the retry view. A click on retry loads again, and a failing next page sets the refresh
 * layout to NO_MORE. tearDown clears ObjectStore and the cache because both outlive a single test.
 */
package app.news.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.base.framework.core.page.store.ObjectStore;
import app.cache.file.AppContext;
import app.catalog.model.CpuResponse;
import app.container.FragmentContainerActivity;
import app.feature.review.ui.FontScaleSimpleAdapter;
import app.feature.review.ui.ReviewCardDelegate;
import app.feature.review.ui.ReviewDelegate;
import app.navigation.Navigator;
import app.news.cache.NewsCacheManager;
import app.news.model.NewsSlot;
import app.ui.components.AppConfig;
import app.ui.components.SessionInfo;
import app.ui.components.StringPair;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The news list of a channel (first page, ad slots, rows by picture count, failed load and retry). */
@RunWith(RobolectricTestRunner.class)
public class NewsListTest {
    /**
     * The channel pair; preload stores its second value, 1001, as the cached channel id.
     */
    private static final StringPair CHANNEL = new StringPair("Sports", "1001");

    @Before
    public void setUp() {
        AppContext.INSTANCE.setApplication(RuntimeEnvironment.getApplication());
        // the news config as the session hands it over (no Baidu app id: the app's own news server)
        Navigator.Companion.getInstance().getHistory().setValue(new CpuResponse<>(0, null, new AppConfig("")));
    }

    @After
    public void tearDown() {
        ObjectStore.setInstance(null);
        // Clearing the kept rows stops rows preloaded by one test from filling the next test's
        // first page.
        NewsCacheManager.Companion.getInstance().setCachedNews(null);
    }

    /**
     * Polls up to 300 times, idling the main looper and sleeping 10 ms each round, so about three
     * seconds at most; on timeout the following assertions fail.
     */
    private static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * The pictures become the row's tag list, whose size decides which delegate shows the row.
     */
    private static SessionInfo row(String title, String... pictures) {
        SessionInfo item = new SessionInfo();
        item.setLabel(title);
        item.setSubtitle("source");
        item.setTags(Arrays.asList(pictures));
        return item;
    }

    /** Keeps rows for the channel, as the tab preload does. */
    private static List<SessionInfo> preload(int count) {
        List<SessionInfo> rows = new ArrayList<>();
        rows.add(row("three pictures", "a.png", "b.png", "c.png"));
        rows.add(row("one picture", "a.png"));
        // Rows from index 2 on have no pictures; with count 6 the list is three pictures, one
        // picture, then four text rows.
        for (int i = 2; i < count; i++) rows.add(row("text " + i));
        NewsCacheManager cache = NewsCacheManager.Companion.getInstance();
        cache.setCachedNews(rows);
        // Stored with the rows so they match CHANNEL's id 1001.
        cache.setCachedChannel(CHANNEL.getSecond());
        return rows;
    }

    /** A Baidu channel: the content SDK's stand-in answers no news, so the list shows its retry view. */
    @Test
    public void baiduChannelWithoutNewsShowsRetry() throws Exception {
        AppConfig config = new AppConfig("app");
        AppConfig.AppId baidu = new AppConfig.AppId();
        baidu.setAppId("baidu-app");
        config.setAppIdHolder(baidu);
        Navigator.Companion.getInstance().getHistory().setValue(new CpuResponse<>(0, null, config));
        // a returning user's content id under its (hidden: "") key; the text-size level read first on the main thread, as pages do
        app.cache.file.SharedPrefs.INSTANCE.putValue("", "user-1");
        app.level.viewmodel.LevelViewModel.Companion.getInstance();

        PageListFragment page = open();
        View retry = page.getBinding().errorLayout.retryView;
        // Waits because the failed load reports back asynchronously.
        idleUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertTrue(page.getAdapter().getItems().isEmpty());
    }

    private static PageListFragment open() {
        PageListFragment page = PageListFragment.Companion.newInstance("news", CHANNEL);
        ObjectStore.setInstance(new ObjectStore(null).put("Contain:Fragment", page));
        Robolectric.buildActivity(FragmentContainerActivity.class).setup();
        return page;
    }

    /**
     * Scrolls to the position and idles so the RecyclerView binds it, since
     * findViewHolderForAdapterPosition returns null for a row that is not laid out.
     */
    private static Object holder(PageListFragment page, int position) {
        RecyclerView list = page.getBinding().recyclerView;
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The preloaded rows show once, an ad slot after the first row and after every third row from there, each row in the delegate its pictures pick. */
    @Test
    public void firstPageShowsKeptRowsWithAdSlots() throws Exception {
        List<SessionInfo> rows = preload(6);
        PageListFragment page = open();
        idleUntil(() -> !page.getAdapter().getItems().isEmpty());

        List<Object> items = new ArrayList<>(page.getAdapter().getItems());
        // Six rows plus two slots make 8. Row 0 is at index 0 and a slot at 1, rows 1 to 3 take
        // indices 2 to 4, the next slot is at 5, and rows 4 and 5 take 6 and 7.
        assertEquals(8, items.size());
        assertTrue(items.get(1) instanceof NewsSlot);
        assertTrue(items.get(5) instanceof NewsSlot);
        assertEquals(rows.get(0), items.get(0));
        assertEquals(rows.get(5), items.get(7));
        // The kept rows are taken out of the cache once shown, so they appear only once.
        assertNull(NewsCacheManager.Companion.getInstance().getCachedNews());

        // Index 0 is the three-picture row, index 2 the one-picture row and index 3 a row with
        // none; each needs a different holder type.
        assertTrue(holder(page, 0) instanceof ReviewDelegate.ReviewViewHolder);
        assertTrue(holder(page, 2) instanceof ReviewCardDelegate.ImageViewHolder);
        assertTrue(holder(page, 3) instanceof FontScaleSimpleAdapter.SimpleViewHolder);
        assertEquals(View.GONE, page.getBinding().errorLayout.retryView.getVisibility());
    }

    /** The news server is not reached: an empty list shows its retry view; tapping it loads again (here the kept rows). The next page's failure ends loading more. */
    @Test
    public void unreachableServerShowsRetryThatLoadsAgain() throws Exception {
        PageListFragment page = open();
        View retry = page.getBinding().errorLayout.retryView;
        idleUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertTrue(page.getAdapter().getItems().isEmpty());

        // Rows are kept only after the first failure, so the retry's reload finds them. Three rows
        // plus one slot after the first give 4 items.
        preload(3);
        retry.performClick();
        // The retry view hides as soon as it is clicked, before the reload finishes.
        assertEquals(View.GONE, retry.getVisibility());
        idleUntil(() -> !page.getAdapter().getItems().isEmpty());
        assertEquals(4, page.getAdapter().getItems().size());

        XSwipeRefreshLayout refresh = page.getBinding().swipeRefresh;
        // Calls onLoadMore directly; the failing request must set NO_MORE and leave the four items
        // as they were.
        new LoadPageAction(page).onLoadMore();
        idleUntil(() -> refresh.getLoadState() == XSwipeRefreshLayout.LoadState.NO_MORE);
        assertEquals(XSwipeRefreshLayout.LoadState.NO_MORE, refresh.getLoadState());
        assertEquals(4, page.getAdapter().getItems().size());
    }
}
