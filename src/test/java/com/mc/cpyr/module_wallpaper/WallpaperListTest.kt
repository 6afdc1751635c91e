/*
 * Opens the wallpaper fragment in the container and posts an image list straight to
 * WallpaperViewModel. It then checks the tabs built per category and the rows of the first
 * category's list page. The test reaches the model through the activity's ViewModelProvider, so it
 * gets the instance the page shares with the activity.
 */
package com.mc.cpyr.module_wallpaper

import android.os.Looper
import android.widget.TextView
import app.base.framework.core.page.store.ObjectStore
import app.common.wallpaper.databinding.WallpaperBinding
import app.container.FragmentContainerActivity
import app.feed.adapter.ImageSize
import app.guide.model.SessionInfo
import app.net.http.ImageItem
import app.net.http.ImageListResponse
import app.ui.pagelist.PageListFragment
import app.wallpaper.viewmodel.WallpaperViewModel
import androidx.lifecycle.ViewModelProvider
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment
import net.rmkandroidrza.dwuctsalgebra.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The wallpaper page: a tab per category, named after it, and each category's wallpapers with an ad slot after every fourth. */
@RunWith(RobolectricTestRunner::class)
class WallpaperListTest {

    /**
     * The sort value feeds the title ("w" + sort) and both URLs, so each item can be told apart in
     * the rows.
     */
    private fun image(type: String, sort: String) =
        ImageItem(sort, "1", "w$sort", type, "http://localhost/$sort.png", "http://localhost/p$sort.png", "", "3", "4")

    @Test
    fun categoriesBecomeNamedTabsOfWallpapers() {
        val page = WallpaperFragment()
        ObjectStore.instance = ObjectStore(null).put("Contain:Fragment", page)
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val model = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[WallpaperViewModel::class.java]
        // Five "sea" items and one "sky" item give two categories, with "sea" first.
        model.wallpapers.value = ImageListResponse((1..5).map { image("sea", "$it") } + image("sky", "9"))
        shadowOf(Looper.getMainLooper()).idle()

        val tabs = (page.binding as WallpaperBinding).tabLayout
        assertEquals(2, tabs.tabCount)
        assertEquals("sea", tabs.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.tv_tab).text)
        // The first tab's list page is checked for the "sea" category.
        val first: PageListFragment = page.tabList[0]
        val rows = first.getListViewModel().items.value!!
        // Five wallpapers plus one ad slot after the fourth give 6 rows: index 4 is the slot and
        // index 5 is the fifth wallpaper, "w5".
        assertEquals(6, rows.size)
        assertTrue(rows[4] is ImageSize)
        assertEquals("w5", (rows[5] as SessionInfo).wallpaperTitle)
        // The adapter must show every row, the slot included.
        assertEquals(6, first.adapter.itemCount)
    }
}
