/*
 * Checks the gallery picker against a fake media store. The test writes three small PNGs to the
 * cache folder, puts their paths in PATHS and registers Media under the MediaStore authority, so
 * every media query gets a cursor holding just those paths. GalleryActivity is then built, its
 * tabs and two lists are read through data binding, a sample is picked, and the back button closes
 * the page. PATHS lives in the companion object because Robolectric creates the provider itself
 * and has no other way to hand it the test's data.
 */
package photo.gallery

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import app.camera.facetype.FaceTypeManager
import app.camera.permission.ArticleListFragment
import app.camera.permission.GalleryFragment
import app.photo.databinding.TabPagerBinding
import androidx.databinding.DataBindingUtil
import net.rmkandroidrza.dwuctsalgebra.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import android.graphics.Bitmap
import android.graphics.Color
import org.robolectric.RuntimeEnvironment

/** The picker: the device's pictures in one tab, the bundled samples in the other. */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {

    /** The device's media store, holding our own pictures. */
    class Media : ContentProvider() {
        override fun onCreate() = true
        /**
         * The uri, projection, selection and sort are all ignored: every query gets the same
         * one-column cursor with one row per path in PATHS, in list order.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { PATHS.forEach { addRow(arrayOf(it)) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Alternates looper idling with 10 ms sleeps twenty times, about 200 ms in all, so results
     * produced off the main thread can be posted and then run.
     */
    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    private fun list(fragment: androidx.fragment.app.Fragment) =
        fragment.requireView().findViewById<RecyclerView>(if (fragment is GalleryFragment) R.id.zak else R.id.elv)

    @Test
    fun devicePicturesAndSamplesShowInTheirTabsAndASampleIsPicked() {
        val dir = RuntimeEnvironment.getApplication().cacheDir
        PATHS = listOf(Color.RED, Color.GREEN, Color.BLUE).mapIndexed { i, color ->
            File(dir, "own$i.png").apply {
                // Each picture is 8 by 8 pixels, filled with one colour and written as a PNG, so
                // every path names a real, decodable image.
                outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }.path
        }
        // Registered before the activity is built, so the album's first query reaches this
        // provider.
        Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)
        val activity = Robolectric.buildActivity(GalleryActivity::class.java).setup().get()
        idle()
        val binding = DataBindingUtil.getBinding<TabPagerBinding>(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!
        assertEquals(listOf("Album", "Samples"), (0 until binding.tabLayout.tabCount).map { binding.tabLayout.getTabAt(it)!!.text.toString() })

        val album = activity.supportFragmentManager.fragments.filterIsInstance<ArticleListFragment>().single()
        // The album's titles are the file paths, in the provider's row order.
        assertEquals(PATHS, album.viewModel.images.value!!.map { it.title })
        assertEquals(3, list(album).adapter!!.itemCount)

        binding.viewPager.currentItem = 1
        idle()
        val samples = activity.supportFragmentManager.fragments.filterIsInstance<GalleryFragment>().single()
        // four samples; their file names are hidden strings, so here they all name the pictures' folder
        assertEquals(4, list(samples).adapter!!.itemCount)
        val rows = list(samples)
        // Measuring and laying out the list at 1080 by 1920 makes the RecyclerView bind view
        // holders. Without that, findViewHolderForAdapterPosition finds nothing.
        rows.measure(1080, 1920)
        rows.layout(0, 0, 1080, 1920)
        // Non-default values are set before the click, so finding 0 and -1 afterwards shows that
        // the pick reset them.
        FaceTypeManager.counter = 5
        FaceTypeManager.lastIndex = 2
        rows.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<android.view.View>(R.id.xtl).performClick()
        // picking starts a new selection; its route is hidden, so the page stays
        assertEquals(0, FaceTypeManager.counter)
        assertEquals(-1, FaceTypeManager.lastIndex)
        assertTrue(!activity.isFinishing)

        // The back button finishes the activity directly, with no looper idle needed before the
        // check.
        binding.backButton.performClick()
        assertTrue(activity.isFinishing)
    }

    companion object {
        var PATHS = listOf<String>()
    }
}
