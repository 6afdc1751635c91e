/*
 * Builds a horizontal RecyclerView around ThumbnailAdapter with two captures, the first flipped,
 * and places it in an activity. It lays the list out at a fixed size, then reads back each row's
 * label text and the background resource of its image view. The assertions expect the label to be
 * the capture's path. They expect R.drawable.wvz for the flipped capture and R.drawable.zs1 for
 * the other, so the background follows the flipped flag.
 */
package app.magic

import android.app.Activity
import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.android.Components
import app.magic.adapter.ThumbnailAdapter
import face.result.CapturedImage
import net.rmkandroidrza.dwuctsalgebra.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The effect strip: each capture's thumbnail, its label, and the flipped ones marked. */
@RunWith(RobolectricTestRunner::class)
class EffectThumbnailsTest {

    @Test
    fun flippedCapturesAreMarkedAndEachShowsItsPath() {
        // Installed before the activity and adapter are built, so anything below that reads
        // Components.baseAppComponent finds one; the second argument is a plain Any().
        Components.baseAppComponent = Components.BaseAppComponent(RuntimeEnvironment.getApplication(), Any())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // One 8 by 8 bitmap serves both captures, so the rows can differ only by path, id and the
        // flipped flag.
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        val items = mutableListOf(
            CapturedImage(bitmap, "a.jpg", 1L, flipped = true),
            CapturedImage(bitmap, "b.jpg", 2L)
        )
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = ThumbnailAdapter(items)
        }
        // Measuring and laying out by hand at 1000 by 400 makes the RecyclerView bind its rows
        // now. Without it findViewHolderForAdapterPosition returns null and the !! below throws.
        activity.setContentView(FrameLayout(activity).apply { addView(list, 1000, 400) })
        list.measure(1000, 400)
        list.layout(0, 0, 1000, 400)

        // The test relies on both rows being bound within the 1000-pixel width after this single
        // layout pass.
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("a.jpg", first.findViewById<TextView>(R.id.s4_).text.toString())
        assertEquals("b.jpg", second.findViewById<TextView>(R.id.s4_).text.toString())
        assertEquals(R.drawable.wvz, shadowOf(first.findViewById<AppCompatImageView>(R.id.mf7).background).createdFromResId)
        assertEquals(R.drawable.zs1, shadowOf(second.findViewById<AppCompatImageView>(R.id.mf7).background).createdFromResId)
    }
}
