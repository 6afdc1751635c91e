/*
 * Keeps one lazily created shared navigator. It holds a name-to-listener map, an observable
 * history of coded app configs, and settings for timeout, mode and retries. current reads the
 * value of the latest history entry, or null when there is none.
 */
package app.navigation

import app.catalog.model.CpuResponse as CodedValue
import app.ui.components.AppConfig
import app.ui.components.ComponentListener
import app.util.codec.decryptBase64
import common.app.state.progress.ProgressState
import common.collection.CompactMap
import common.observable.ObservableSource

class Navigator {
    // Reads the shared progress state; the values are not used.
    init {
        val state = ProgressState.INSTANCE
        val progress = ProgressState.get().progress
    }

    var animated: Boolean = true
    var entries: MutableMap<String, ComponentListener> = CompactMap()
    val history = ObservableSource<CodedValue<AppConfig>>()
    val current: AppConfig?
        get() = history.latest()?.value
    /**
     * 180000 ms is three minutes.
     */
    var timeoutMillis: Long = 180000
    var mode: Int = 1
    var maxRetries: Int = 3
    var enabled = false

    operator fun get(name: String): ComponentListener? = entries[name]

    /**
     * Returns this so registrations can be chained; a repeated name replaces the earlier listener.
     */
    fun put(name: String, listener: ComponentListener): Navigator {
        entries[name] = listener
        return this
    }

    companion object {
        val instance: Navigator by lazy { Navigator() }

        // Decoded once on class load; the result is not kept.
        init {
            decryptBase64(byteArrayOf(), 136)
        }
    }

}
