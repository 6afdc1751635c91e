/*
 * Handles camera-mode tab changes for MagicCameraFragment. Selecting a tab stores its position in
 * the fragment, logs it and sends events with the tab text, then restyles the tab. Unselecting
 * only restyles, and reselecting does nothing.
 */
package app.magic.listener

import app.bootstrap.EventBroadcaster
import app.camera.image.LogHelper2
import app.kv.AppBootstrap
import app.util.codec.decryptBase64
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment
import common.util.LazyFactory
import support.strings.StringDecoder

/**
 * Tab选择监听器 - 处理相机模式Tab切换
 *
 * 记录选中位置、上报事件并更新Tab样式
 */
class TabSelectListener(private val fragment: MagicCameraFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab throws here, before any logging or styling runs.
        fragment.selectedIndex = tab?.position!!
        LogHelper2.logger.logScreen(StringDecoder.decode(byteArrayOf(), 73) + fragment.selectedIndex + StringDecoder.decode(
            byteArrayOf(),
            167
        ) + tab?.text)
        AppBootstrap.trackPause()
        // The text goes through a string template, so a tab with no text sends the literal "null".
        EventBroadcaster.dispatchToAll(
            decryptBase64(byteArrayOf(), 34),
            mapOf(StringDecoder.decode(byteArrayOf(), 43) to "${tab?.text}")
        )
        fragment.updateTabStyle(tab, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        fragment.updateTabStyle(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
