/*
 * On selection, logs the tab, sends two broadcasts and restyles the tab through updateTabStyle.
 * Unselecting restyles the tab back.
 */
package app.ui.pagelist

import app.bootstrap.EventBroadcaster
import app.camera.image.LogHelper2
import app.util.codec.text.cipher.decryptBase64
import OOO0OO.oOoo0oo0.o0oo00o_2
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment
import app.util.collection.LazyFactory

/**
 * tab的监听事件
 */
class WallpaperTabListener(val fragment: WallpaperFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab appears as "null" for both position and text in this log line.
        LogHelper2.getLogger().logScreen(decryptBase64(byteArrayOf(), 180) + tab?.position + decryptBase64(byteArrayOf(), 66) + tab?.text.toString())
        EventBroadcaster.instance.dispatchEvent(o0oo00o_2.ooOO00o0(byteArrayOf(), 229))
        // The dispatchToAll call runs only for a non-null tab. Its single parameter is the tab
        // position converted to a string.
        tab?.apply {
            EventBroadcaster.dispatchToAll(decryptBase64(byteArrayOf(), 62), LazyFactory.mapOf(Pair(decryptBase64(byteArrayOf(), 231), java.lang.String.valueOf(position))))
        }
        // A null tab is still passed on to updateTabStyle.
        fragment.updateTabStyle(tab, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        fragment.updateTabStyle(tab, false)
    }

    /**
     * Reselecting a tab does nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
