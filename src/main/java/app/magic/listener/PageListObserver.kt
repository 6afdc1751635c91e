package app.magic.listener

import app.widget.tabs.TabMediator
import base.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment

class PageListObserver<T>(val magicCameraFragment: MagicCameraFragment):Observer<List<String>?>{
    override fun onChanged(value: List<String>?) {
        magicCameraFragment.faceList.clear()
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
            magicCameraFragment.binding.viewPager.offscreenPageLimit = 1
            magicCameraFragment.binding.viewPager.isSaveEnabled = false
            magicCameraFragment.binding.viewPager.adapter = magicCameraFragment.pagerAdapter

            TabMediator(
                magicCameraFragment.binding.tabLayout,
                magicCameraFragment.binding.viewPager, true, true,
                TabLabelConfigurator(magicCameraFragment,value)
            ).attach()

            magicCameraFragment.binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    magicCameraFragment.updateTabStyle(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    magicCameraFragment.updateTabStyle(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })

            magicCameraFragment.updateTabStyle(magicCameraFragment.binding.tabLayout.getTabAt(0), true)

    }
}
