/*
 * Uses reflection on AppConfigManager's private mConfig LiveData and on LiveData's private mData
 * field, writing the value directly so no observer is dispatched. The first use saves the original
 * value, and restore writes it back. Calls therefore pair up: use any number of times, then
 * restore once.
 */
package app.config.bean

import androidx.lifecycle.LiveData
import app.appconfig.manager.AppConfigManager
import app.net.http.ApiResponse

/** Puts a remote config in force for the gates (none with null) without telling the app's observers; restored after the test. */
object RemoteConfigs {
    /**
     * Re-read on every access, so it follows whatever LiveData the manager holds at the time.
     */
    private val live: LiveData<*>
        get() = AppConfigManager::class.java.getDeclaredField("mConfig").apply { isAccessible = true }
            .get(AppConfigManager.instance) as LiveData<*>
    private val data = LiveData::class.java.getDeclaredField("mData").apply { isAccessible = true }
    /**
     * NOT_SET is LiveData's own empty marker; writing it leaves the LiveData holding no value.
     */
    private val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
    private var saved: Any? = null
    private var swapped = false

    fun use(config: RemoteConfig?) {
        // Only the first swap saves, so repeated use calls still restore the value from before the
        // test.
        if (!swapped) {
            saved = data.get(live)
            swapped = true
        }
        // The config is wrapped in an ApiResponse with code 0 and an empty message.
        data.set(live, config?.let { ApiResponse(0, "", it) } ?: notSet)
    }

    fun restore() {
        if (swapped) data.set(live, saved)
        swapped = false
    }
}

fun useRemoteConfig(config: RemoteConfig?) = RemoteConfigs.use(config)
