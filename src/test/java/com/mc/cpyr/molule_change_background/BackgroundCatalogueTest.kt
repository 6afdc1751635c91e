package com.mc.cpyr.molule_change_background

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.os.Bundle
import android.view.View
import app.background.gallery.BackgroundImageFragment
import app.base.framework.core.page.store.ObjectStore
import app.container.FragmentContainerActivity
import app.net.http.ModelItem
import app.net.http.ModelListResponse
import com.app.main.background.databinding.ThumbnailBinding
import com.core.common.background.databinding.PagerBackgroundBinding
import com.mc.cpyr.molule_change_background.view.fragment.BgMainFragment
import com.mc.cpyr.molule_change_background.view.fragment.ThumbnailFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The background catalogue: category tabs from the image list, each page showing its category's backgrounds. */
@RunWith(RobolectricTestRunner::class)
class BackgroundCatalogueTest {

    private fun item(type: String, typeSort: String, sort: String) =
        ModelItem(sort, typeSort, "name$sort", type, "file:///bg$sort.png", "file:///model$sort.png", "1", "2")

    private fun open(): BgMainFragment {
        val page = BgMainFragment()
        ObjectStore.instance = ObjectStore(null).put("Contain:Fragment", page)
        Robolectric.buildActivity(FragmentContainerActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    @Test
    fun categoriesBecomeTabsAndEachPageShowsItsBackgrounds() {
        val page = open()
        val data = ModelListResponse(listOf(item("sky", "2", "1"), item("sea", "1", "2"), item("sea", "1", "3")))
        page.mainViewModel.backgrounds.value = data
        page.mainViewModel.publishTypes(data)
        shadowOf(Looper.getMainLooper()).idle()

        val binding = page.binding as PagerBackgroundBinding
        assertEquals(listOf("sea", "sky"), page.titles)
        assertEquals(2, binding.tabLayout.tabCount)
        assertEquals("sea", binding.tabLayout.getTabAt(0)!!.text)
        val first: BackgroundImageFragment = page.items[0]
        assertEquals(2, first.adapter.data.size)
        assertEquals("name2", first.adapter.data[0].thumbnailPath)
    }

    @Test
    fun theThumbnailStripShowsItsTypeAndATapPicksThatModel() {
        // the type's argument key is hidden, "" here
        val strip = ThumbnailFragment().apply { arguments = Bundle().apply { putString("", "sea") } }
        ObjectStore.instance = ObjectStore(null).put("Contain:Fragment", strip)
        Robolectric.buildActivity(FragmentContainerActivity::class.java).setup()
        strip.pageViewModel.backgrounds.value = ModelListResponse(listOf(item("sky", "2", "1"), item("sea", "1", "2"), item("sea", "1", "3")))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("name2", "name3"), strip.items.map { it.name })
        val list = (strip.binding as ThumbnailBinding).thumbnailList
        list.measure(1080, 400)
        list.layout(0, 0, 1080, 400)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("file:///model3.png", strip.listViewModel.statusText.value)

        // a view made again (detached and attached) leaves no observer of the old one behind
        val fragments = strip.parentFragmentManager
        fragments.beginTransaction().detach(strip).commitNow()
        fragments.beginTransaction().attach(strip).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        var loads = 0
        strip.backgroundViewModel.groupedItems.observeForever { loads++ }
        strip.pageViewModel.backgrounds.value = ModelListResponse(listOf(item("sea", "1", "4")))
        assertEquals(2, loads)
    }

    @Test
    fun offlineShowsTheBannerAndReloadHidesItOnceBackOnline() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        val page = open()
        val binding = page.binding as PagerBackgroundBinding
        assertEquals(View.VISIBLE, binding.networkBanner.visibility)

        shadowOf(manager).setActiveNetworkInfo(network)
        binding.header.button.performClick()
        assertEquals(View.GONE, binding.networkBanner.visibility)
    }
}
