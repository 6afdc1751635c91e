/*
 * Rebuilds the camera pager on each emitted list of face names. It clears faceList and adds one
 * GridFragment per name and index, then sets a new adapter on the ViewPager. It attaches tab
 * labels drawn from the same list and keeps tab styling in step with selection. faceList must be
 * filled before the adapter is set, because the adapter reads pages from it.
 */
package app.magic.listener

import com.google.android.material.tabs.TabLayoutMediator
import androidx.lifecycle.Observer
import com.mc.cpyr.module_magic_camera.databinding.MagicCameraBinding
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment

class PageListObserver<T>(val magicCameraFragment: MagicCameraFragment):Observer<List<String>?>{
    override fun onChanged(value: List<String>?) {
        magicCameraFragment.faceList.clear()
            // A null list throws here; an empty list leaves no pages.
            for (index in value!!.indices) {
                val faceName = value[index]
                magicCameraFragment.faceList.add(
                    GridFragment.getInstance(
                        faceName,
                        index
                    )
                )
            }
            magicCameraFragment.pagerAdapter = MagicPagerAdapter(magicCameraFragment,value,magicCameraFragment)
            (magicCameraFragment.getBinding() as MagicCameraBinding).viewPager.offscreenPageLimit = 1
            (magicCameraFragment.getBinding() as MagicCameraBinding).viewPager.isSaveEnabled = false
            (magicCameraFragment.getBinding() as MagicCameraBinding).viewPager.adapter = magicCameraFragment.pagerAdapter

            // The two true flags turn on automatic tab refresh when the adapter changes and smooth
            // scrolling on tab clicks.
            TabLayoutMediator(
                (magicCameraFragment.getBinding() as MagicCameraBinding).tabLayout,
                (magicCameraFragment.getBinding() as MagicCameraBinding).viewPager, true, true,
                TabLabelConfigurator(magicCameraFragment,value)
            ).attach()

            (magicCameraFragment.getBinding() as MagicCameraBinding).tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    magicCameraFragment.updateTabStyle(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    magicCameraFragment.updateTabStyle(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })

            // The listener is added after attach, so the first tab is styled as selected here;
            // with an empty list getTabAt(0) gives null.
            magicCameraFragment.updateTabStyle((magicCameraFragment.getBinding() as MagicCameraBinding).tabLayout.getTabAt(0), true)

    }
}
