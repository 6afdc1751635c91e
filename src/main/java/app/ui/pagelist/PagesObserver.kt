/*
 * Rebuilds the wallpaper screen's tabs whenever a list of tab names arrives. Each name becomes a
 * page fragment in the fragment's tabList, and the same list feeds both the pager adapter and the
 * tab title binder. A TabLayoutMediator then ties the tab strip to the pager.
 */
package app.ui.pagelist

import app.camera.image.LogHelper2
import app.util.codec.decryptBase64
import com.google.android.material.tabs.TabLayoutMediator
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment
import androidx.lifecycle.Observer
import app.common.wallpaper.databinding.WallpaperBinding

class PagesObserver<T> constructor(val fragment: WallpaperFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val tt = t as List<*>
        LogHelper2.logger.log(decryptBase64(byteArrayOf(), 181))
        // Clearing first keeps a repeated emission from stacking duplicate pages onto the earlier
        // ones.
        fragment.tabList.clear()
        tt.forEach { item ->
            fragment.tabList.add(PageListFragment.createPageInstance(item as String))
        }
        val adapter = WallpaperPagerAdapter(fragment, tt as List<String>, fragment)

        (fragment.binding as WallpaperBinding).viewPager.offscreenPageLimit = 1
        (fragment.binding as WallpaperBinding).viewPager.isSaveEnabled = false

        (fragment.binding as WallpaperBinding).viewPager.adapter = adapter

        val mediator = TabLayoutMediator(
            (fragment.binding as WallpaperBinding).tabLayout,
            (fragment.binding as WallpaperBinding).viewPager, true, true, TabTitleBinder(tt as List<String>)
        )
        // TabLayoutMediator.attach requires the ViewPager2 to already have an adapter, so it must
        // come after the adapter assignment above.
        mediator.attach()

        (fragment.binding as WallpaperBinding).tabLayout.addOnTabSelectedListener(WallpaperTabListener(fragment))
        // getTabAt(0) is null when the list is empty.
        fragment.updateTabStyle((fragment.binding as WallpaperBinding).tabLayout.getTabAt(0), true)
    }
}
