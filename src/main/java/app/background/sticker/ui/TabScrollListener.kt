/*
 * Tab listener for the background editor that reacts only to selection. On each selection it
 * broadcasts events carrying the tab's text, clears the host's cutout flag and scrolls the host's
 * list to the item stored for that tab in `selectionMap`.
 */
package app.background.sticker.ui

import app.background.edit.BackgroundEditActivity
import app.bootstrap.EventBroadcaster
import app.camera.image.LogHelper2
import app.util.codec.decryptBase64
import com.google.android.material.tabs.TabLayout
import OOO0OO.oOoo0oo0.o0oo00o_2
import app.util.collection.LazyFactory

class TabScrollListener(val host: BackgroundEditActivity) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        EventBroadcaster.TabSinkHelper.sendEvent(decryptBase64(byteArrayOf(), 116))

        tab?.apply {
            EventBroadcaster.dispatchToAll(o0oo00o_2.ooOO00o0(byteArrayOf(), 192), LazyFactory.mapOf(Pair(decryptBase64(byteArrayOf(), 34), this.text.toString())))
        }
        host.isCutout = false
        // The tab must be non-null here; a null tab makes this line throw before any scrolling
        // happens.
        val position: Int = tab?.position!!
        LogHelper2.getLogger().logScreen("")
        // Scroll the list to the first item recorded for the selected tab
        host.selectionMap
            .filterKeys { it == position }
            .forEach { it ->
                LogHelper2.getLogger().logScreen(decryptBase64(byteArrayOf(), 43) + it.value[0])
                // Map keys are unique, so at most one entry passes the filter; e.g. position 2
                // with {2=[14, 20]} scrolls to 14. An empty stored entry would throw.
                host.binding.contentLayout.recyclerView.scrollToPosition(it.value[0])
            }

    }

    /**
     * Reselecting or leaving a tab does nothing, so the list keeps its current position.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }


    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
