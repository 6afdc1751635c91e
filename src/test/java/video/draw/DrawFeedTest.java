/*
 * Robolectric tests of DrawVideoFragment and the DrawPageListener it exposes as pageListener.
 * openFeed() hands the page three ad items through outsideItems before adding it to a bare
 * FragmentActivity, so the page starts with those items. It then resets the static state the
 * listener reads: AdItem's videoMode, the EventLog queue and DrawSettings.instance. Each test
 * drives the listener directly and reads the page's fields, the pager position or the queued
 * events.
 */
package video.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdk.content.core.video.draw.config.AdItem;
import sdk.content.core.video.draw.log.EventLog;
import sdk.content.core.video.draw.model.AdData;
import sdk.content.core.video.draw.model.GalleryViewModel;
import video.draw.ui.DrawPageListener;
import video.draw.ui.DrawVideoFragment;

/** The draw-video feed page and the callbacks its items make. */
@RunWith(RobolectricTestRunner.class)
public class DrawFeedTest {

    private DrawVideoFragment page;
    private DrawPageListener listener;

    /**
     * An ad-typed item whose AdData carries the given id, which updateItemData matches on.
     */
    private static GalleryViewModel ad(String id) {
        GalleryViewModel item = new GalleryViewModel();
        item.type = GalleryViewModel.TYPE_AD;
        item.adItem = new AdData(id);
        return item;
    }

    @Before
    public void openFeed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        page = new DrawVideoFragment();
        page.outsideItems = new java.util.ArrayList<>();
        for (int i = 0; i < 3; i++) {
            page.outsideItems.add(ad("ad" + i));
        }
        // commitNow() runs the transaction before returning, so the page's lifecycle has run
        // before pageListener is read.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        listener = page.pageListener;
        AdItem.getInstance().config.videoMode = 0;
        // Cleared after attaching, yet the first test still finds one play event, which the page
        // queues only once the looper is idled.
        EventLog.queue.clear();
        sdk.content.core.video.draw.settings.DrawSettings.instance = null;
    }

    @Test
    public void handedItemsShowTheirFirstPlayIsReportedAndAHeldPageStays() {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, page.adapter.getCount());
        assertTrue(page.videoPageShown);
        assertEquals(1, EventLog.queue.size());
        assertEquals("outside_video", EventLog.queue.get(0).params.get("video_play_type"));

        View shown = page.viewPager.getChildAt(0);
        // A finger held down keeps the page: scrollToNext(true) leaves the pager at 0 until the
        // matching ACTION_UP.
        shown.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        listener.scrollToNext(true);
        assertEquals(0, page.viewPager.getCurrentItem());
        shown.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        listener.scrollToNext(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page.viewPager.getCurrentItem());
        // Still one event: moving to page 1 does not report a first play again.
        assertEquals(1, EventLog.queue.size());
    }

    @Test
    public void videoTypeFollowsOutsideThenCacheThenPreloadThenOutsideList() {
        GalleryViewModel video = new GalleryViewModel();
        // Precedence traced below: an item of no ad type gives "other", and an ad item in no list
        // gives "online_video". The outside list, then preloadItem, then cachedItems each override
        // the one before, and the isOutside flag beats them all.
        assertEquals("other", listener.getVideoType(video));

        GalleryViewModel item = ad("x");
        assertEquals("online_video", listener.getVideoType(item));
        page.outsideItems = java.util.Collections.singletonList(item);
        assertEquals("outside_video", listener.getVideoType(item));
        page.preloadItem = item;
        assertEquals("preload_video", listener.getVideoType(item));
        page.cachedItems.add(item);
        assertEquals("cache_video", listener.getVideoType(item));
        item.isOutside = true;
        assertEquals("outside_video", listener.getVideoType(item));
    }

    @Test
    public void firstPlayIsReportedOnceWithItsDurationAndType() {
        page.drawStartTime = System.currentTimeMillis() - 2500;
        GalleryViewModel item = ad("a");
        page.cachedItems.add(item);
        page.cachePlayReason = "net_slow";

        listener.reportVideoPlay(item);
        listener.reportVideoPlay(item);

        assertEquals(1, EventLog.queue.size());
        EventLog event = EventLog.queue.get(0);
        assertEquals("video_play_draw_first", event.event);
        assertEquals("cache_video", event.params.get("video_play_type"));
        assertEquals("net_slow", event.params.get("cache_play_reason"));
        assertEquals("ads", event.params.get("feed_type"));
        // drawStartTime was set 2500 ms back, so the duration is at least 2500; the second call
        // sends nothing, and drawStartTime is reset to -1.
        assertTrue((Long) event.params.get("duration") >= 2500);
        assertEquals(-1L, page.drawStartTime);
    }

    @Test
    public void aNullItemUsesUpTheReportWithoutSending() {
        page.drawStartTime = 1000;
        listener.reportVideoPlay(null);
        // The reported flag is set even though a null item queues no event.
        assertTrue(page.reported);
        assertEquals(0, EventLog.queue.size());
    }

    @Test
    public void autoAdvanceNeedsScrollOrVideoModeAndStopsAtTheLastPage() {
        // With videoMode 0 only scrollToNext(true) advances, so the false call leaves page 0.
        listener.scrollToNext(false);
        assertEquals(0, page.viewPager.getCurrentItem());

        listener.scrollToNext(true);
        assertEquals(1, page.viewPager.getCurrentItem());

        // videoMode 1 lets false advance too: from page 1 the first call reaches page 2, the last
        // of three, and the second goes no further.
        AdItem.getInstance().config.videoMode = 1;
        listener.scrollToNext(false);
        listener.scrollToNext(false);
        assertEquals(2, page.viewPager.getCurrentItem());
    }

    @Test
    public void updatedAdDataReplacesOnlyTheItemWithTheSameId() {
        AdData fresh = new AdData("ad1");
        listener.updateItemData(fresh);
        // Only the item whose adId is "ad1" takes the new AdData instance; items 0 and 2 keep
        // their own.
        assertSame(fresh, ((GalleryViewModel) page.adapter.getItemAt(1)).adItem);
        assertEquals("ad0", ((GalleryViewModel) page.adapter.getItemAt(0)).adItem.adId);
        assertFalse(fresh == ((GalleryViewModel) page.adapter.getItemAt(2)).adItem);
    }

    @Test
    public void swipeGuideShowsOnlyOnTheFirstVideoPageEver() {
        listener.onVideoPageShown();
        assertTrue(page.videoPageShown);
        assertNotNull(page.imageObserver);
        assertTrue(page.imageObserver.isAttached());

        // Detaching, then dropping both the observer and the cached DrawSettings instance, still
        // gives no new observer on the next call, so the guide is not shown again.
        page.imageObserver.setAttached(false, (ViewGroup) page.contentView);
        page.imageObserver = null;
        sdk.content.core.video.draw.settings.DrawSettings.instance = null;
        listener.onVideoPageShown();
        assertEquals(null, page.imageObserver);
    }
}
