/*
 * Opens the gallery dialog fragment in the container and fills its view model with ten pictures
 * run through insertAdSlots, plus three folders. It checks the grid's item count and span sizes.
 * It then picks a folder from the popup and checks that the grid narrows to that folder's
 * pictures.
 */
package com.mc.cpyr.molule_change_background

import android.os.Looper
import androidx.recyclerview.widget.GridLayoutManager
import app.base.framework.core.page.store.ObjectStore
import app.container.FragmentContainerActivity
import app.model2.ItemGroup
import app.model2.Options
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The device gallery page: pictures in rows of three with an ad slot across a row after every nine, and a folder choice. */
@RunWith(RobolectricTestRunner::class)
class GalleryDialogTest {

    /**
     * Each picture is an Options whose label is its path under the given folder.
     */
    private fun pictures(folder: String, n: Int) = MutableList(n) { i -> Options().apply { label = "/sdcard/$folder/p$i.jpg" } }

    @Test
    fun picturesShowWithAdSlotsAndAFolderNarrowsThem() {
        val page = GalleryDialogFragment()
        ObjectStore.instance = ObjectStore(null).put("Contain:Fragment", page)
        Robolectric.buildActivity(FragmentContainerActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val camera = pictures("DCIM", 10)
        // Ten pictures with a slot after every nine give 9 + 1 + 1 = 11 rows.
        val rows = page.viewModel.insertAdSlots(camera)
        page.viewModel.imagesData.value = rows
        page.viewModel.foldersData.value = listOf(ItemGroup("all", rows), ItemGroup("DCIM", camera), ItemGroup("Shots", pictures("Shots", 2)))
        shadowOf(Looper.getMainLooper()).idle()

        val grid = page.binding.recyclerView
        assertEquals(11, grid.adapter!!.itemCount)
        val spans = (grid.layoutManager as GridLayoutManager).spanSizeLookup
        // Position 8 is the ninth picture, 9 is the slot spanning all three columns, and 10 is the
        // tenth picture.
        assertEquals(listOf(1, 3, 1), listOf(8, 9, 10).map { spans.getSpanSize(it) })

        page.binding.layoutFolder.performClick()
        // After the folder click, loadingDialog holds the folder popup.
        val popup = page.loadingDialog!!
        assertTrue(popup.isShowing)
        assertEquals(3, popup.adapter.itemCount)
        // measure(0, 0) is an UNSPECIFIED spec of size 0; the 1000 by 1000 layout is what lets
        // view holders exist.
        popup.recyclerView.measure(0, 0)
        popup.recyclerView.layout(0, 0, 1000, 1000)
        // Position 2 is "Shots", with two pictures; with fewer than nine there is no slot, so the
        // grid shows 2.
        popup.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, grid.adapter!!.itemCount)
        assertEquals("Shots", page.binding.tvFolderName.text)
    }
}
