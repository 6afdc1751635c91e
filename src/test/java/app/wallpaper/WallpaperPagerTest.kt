/*
 * Lays a five-page RecyclerView out at 100 by 200 under ViewPagerLayoutManager, scrolls it by 260
 * pixels, and reports the idle state to the manager by hand. The OnViewPagerListener receives the
 * selected position. The PageCallback records settle and scroll reports as plain lists, so their
 * order and values can be asserted.
 */
package app.wallpaper

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.mc.cpyr.module_wallpaper.view.widget.ViewPagerLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.wallpaper.popup.PageCallback

/** The wallpaper detail list pages one wallpaper at a time and reports the page it settles on. */
@RunWith(RobolectricTestRunner::class)
class WallpaperPagerTest {

    /**
     * Five blank pages, each filling the list, so one page is exactly one 200-pixel screen.
     */
    class Pages : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(MATCH, MATCH) }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = 5
    }

    /**
     * Records settle reports as direction and position pairs and scroll reports by position;
     * releases are ignored.
     */
    class Calls : PageCallback {
        val settled = mutableListOf<Pair<Boolean, Int>>()
        val scrolled = mutableListOf<Int>()
        override fun onPageSettled(isNext: Boolean, position: Int) { settled += isNext to position }
        override fun onPageScrolled(position: Int, forward: Boolean) { scrolled += position }
        override fun onPageReleased() {}
    }

    @Test
    fun swipingOnSettlesOnTheNextPageAndTellsWhichPageLeft() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        val manager = ViewPagerLayoutManager(activity)
        val selected = mutableListOf<Int>()
        val calls = Calls()
        manager.onViewPagerListener = com.mc.cpyr.module_wallpaper.view.widget.OnViewPagerListener { selected += it }
        manager.pageSelectedListener = calls
        list.layoutManager = manager
        list.adapter = Pages()
        activity.setContentView(FrameLayout(activity).apply { addView(list, FrameLayout.LayoutParams(MATCH, MATCH)) })
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 100, 200)

        // 260 pixels is one page and 60 more. Page 0 now ends at -60, page 1 spans -60 to 140, and
        // page 2 starts at 140.
        list.scrollBy(0, 260)
        // scrollBy reports no scroll-state change, so the idle state is delivered to the manager
        // directly to make it pick its page.
        manager.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)

        assertEquals(listOf(1), selected)
        assertEquals(listOf(1), calls.scrolled)
        assertTrue(calls.settled.isNotEmpty())
        // The first settle report is forward with position 0, the page that was left, while the
        // selection listener gets page 1.
        assertEquals(true to 0, calls.settled.first())
    }

    companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
