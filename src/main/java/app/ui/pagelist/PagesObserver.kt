package app.ui.pagelist

import app.camera.image.LogHelper2
import app.util.codec.decryptBase64
import app.widget.tabs.TabMediator
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment
import core.observer.Observer

class PagesObserver<T> constructor(val fragment: WallpaperFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val tt = t as List<*>
        LogHelper2.logger.log(decryptBase64(byteArrayOf(), 181))
        fragment.tabList.clear()
        tt.forEach { item ->
            fragment.tabList.add(PageListFragment.createPageInstance(item as String))
        }
        val adapter = WallpaperPagerAdapter(fragment, tt as List<String>, fragment)

        fragment.binding.viewPager.offscreenPageLimit = 1
        fragment.binding.viewPager.isSaveEnabled = false

        fragment.binding.viewPager.adapter = adapter

        val mediator = TabMediator(
            fragment.binding.tabLayout,
            fragment.binding.viewPager, true, true, TabTitleBinder(tt as List<String>)
        )
        mediator.attach()

        fragment.binding.tabLayout.addOnTabSelectedListener(WallpaperTabListener(fragment))
        fragment.updateTabStyle(fragment.binding.tabLayout.getTabAt(0), true)
    }
}
