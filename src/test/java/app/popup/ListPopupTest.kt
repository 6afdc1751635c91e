/*
 * Opens a ListPopup over the activity's decor view and checks how it reports picks and closes.
 * show() drains the main looper and lays out the popup's RecyclerView so that row view holders
 * exist. One test clicks the second row and checks two things: the adapter's listener receives
 * that exact group, and the adapter records position 1 as selected. The other test feeds an
 * ACTION_OUTSIDE event to DismissTouchListener. It then checks that the popup closes, the dismiss
 * listener fires and the window alpha goes from 0.5 back to 1.0.
 */
package app.popup

import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ad.list.ItemGroupAdapter
import app.model2.ItemGroup
import app.model2.Options
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Dialogs job: the album list popup (groups, selection, outside touch closes and restores). */
@RunWith(RobolectricTestRunner::class)
class ListPopupTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val groups = listOf(
        ItemGroup("All", listOf(Options().apply { label = "/sdcard/a.jpg" })),
        ItemGroup("Camera", listOf(Options().apply { label = "/sdcard/Camera/b.jpg" }))
    )

    private fun show(): ListPopup {
        val popup = ListPopup(activity, groups)
        popup.showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
        // Showing the popup posts work to the main looper, and idling runs that work so the
        // content is attached before the list is measured.
        shadowOf(Looper.getMainLooper()).idle()
        // Without an explicit measure and layout pass the RecyclerView creates no view holders, so
        // findViewHolderForAdapterPosition would return null. A 1080 by 1920 frame leaves room for
        // both rows.
        popup.recyclerView.measure(0, 0)
        popup.recyclerView.layout(0, 0, 1080, 1920)
        return popup
    }

    @Test
    fun showsOneRowPerGroupAndReportsTheClickedGroup() {
        val popup = show()
        var picked: ItemGroup? = null
        popup.adapter.listener = object : ItemGroupAdapter.OnItemClickListener {
            override fun onItemClick(itemGroup: ItemGroup) { picked = itemGroup }
        }
        val list: RecyclerView = popup.recyclerView
        // The count of 2 matches the two groups, one row per group.
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertSame(groups[1], picked)
        assertEquals(1, popup.adapter.selectedPosition)
    }

    @Test
    fun anOutsideTouchClosesItAndRestoresTheWindow() {
        val popup = show()
        var closed = false
        popup.listener = object : ListPopup.DismissListener {
            override fun onDismiss() { closed = true }
        }
        // The window is dimmed first, so the later check for 1.0 proves that the dismissal
        // restored the alpha and did not merely leave it untouched.
        activity.window.attributes = activity.window.attributes.apply { alpha = 0.5f }
        val outside = MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0)
        DismissTouchListener(popup).onTouch(popup.contentView, outside)
        assertFalse(popup.isShowing)
        assertTrue(closed)
        assertEquals(1.0f, activity.window.attributes.alpha)
    }
}
