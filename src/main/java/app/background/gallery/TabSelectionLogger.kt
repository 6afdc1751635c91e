/*
 * Handles tab selection in a TabLayout: it logs the selected tab's position and text, calls the
 * bootstrap's screen-pause hook, and broadcasts an event carrying the tab text to all listeners.
 */
package app.background.gallery

import app.bootstrap.EventBroadcaster
import app.camera.image.LogHelper2
import app.kv.AppBootstrap
import app.util.codec.StringCipher
import com.google.android.material.tabs.TabLayout
import common.codec.StringDecoder

class TabSelectionLogger : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val logger = LogHelper2.instance
        val sb = StringBuilder()
        // With a null tab, both the position and the text append as "null", because a null Int and
        // a null toString call both render that way.
        sb.append(StringDecoder.decode(byteArrayOf(), 18))
            .append(tab?.position)
            .append(StringDecoder.decode(byteArrayOf(), 161))
            .append(tab?.text.toString())
        logger.log(sb.toString())
        AppBootstrap.onScreenPause()
        // A null tab skips only the broadcast; the log entry and the pause hook still run.
        if (tab != null) {
            EventBroadcaster.dispatchToAll(
                StringCipher.decode(byteArrayOf(), 73),
                mapOf(StringDecoder.decode(byteArrayOf(), 171) to tab.text.toString())
            )
        }
    }

    /**
     * Reselection and unselection do nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
