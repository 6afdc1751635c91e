package app.ui.shared

import android.content.Context
import app.android.Components
import app.bootstrap.EventBroadcaster
import app.util.codec.decryptBase64

object ClickTracker {

    private val context: Context
        get() = Components.baseAppComponent.appContext()

    fun track(event: String) {
        EventBroadcaster.instance.post(event)
    }

    fun trackClose() {
        EventBroadcaster.instance.post(decryptBase64(byteArrayOf(), 165))
    }

    fun trackBack() {
        EventBroadcaster.instance.post(decryptBase64(byteArrayOf(), 18))
    }
}
