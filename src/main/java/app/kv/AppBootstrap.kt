package app.kv

import android.content.Context
import app.android.Components
import app.bootstrap.EventBroadcaster
import app.util.codec.decryptBase64
import OOO0OO.oOoo0oo0.o0oo00o_2

object AppBootstrap {
    fun trackOpen() {
        EventBroadcaster.instance.broadcast(decryptBase64(byteArrayOf(), 32))
    }

    fun trackClose() {
        EventBroadcaster.instance.broadcast(decryptBase64(byteArrayOf(), 68))
    }

    fun trackPause() {
        EventBroadcaster.instance.broadcast(decryptBase64(byteArrayOf(), 111))
    }

    fun trackResume() {
        EventBroadcaster.instance.broadcast(o0oo00o_2.ooOO00o0(byteArrayOf(), 41))
    }

    fun trackError() {
        EventBroadcaster.instance.broadcast(decryptBase64(byteArrayOf(), 83))
    }

    private val context: Context
        private get() = Components.baseAppComponent.context()
}
