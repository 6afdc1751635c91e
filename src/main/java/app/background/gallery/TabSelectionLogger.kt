package app.background.gallery

import app.bootstrap.EventBroadcaster
import app.camera.image.LogHelper2
import app.kv.AppBootstrap
import app.util.codec.StringCipher
import com.google.android.material.tabs.TabLayout
import common.codec.StringDecoder

class TabSelectionLogger : TabLayout.ooOoo0oo {

    override fun o0000oO0(tab: TabLayout.Tab?) {
        val logger = LogHelper2.instance
        val sb = StringBuilder()
        sb.append(StringDecoder.decode(byteArrayOf(), 18))
            .append(tab?.ooOoo0oo)
            .append(StringDecoder.decode(byteArrayOf(), 161))
            .append(tab?.o0000oO0.toString())
        logger.log(sb.toString())
        AppBootstrap.onScreenPause()
        if (tab != null) {
            EventBroadcaster.dispatchToAll(
                StringCipher.decode(byteArrayOf(), 73),
                mapOf(StringDecoder.decode(byteArrayOf(), 171) to tab.o0000oO0.toString())
            )
        }
    }

    override fun oO0ooooo(tab: TabLayout.Tab?) {
    }

    override fun oo00OooO(tab: TabLayout.Tab?) {
    }
}
