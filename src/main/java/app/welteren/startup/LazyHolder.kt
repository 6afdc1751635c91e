/*
 * Holds a start flag and an optional session; lazyInstance builds one shared instance on first
 * access, synchronized by default.
 */
package app.welteren.startup

import app.net.api.Session
import java.util.concurrent.atomic.AtomicBoolean

class LazyHolder {
    val started = AtomicBoolean(false)
    var session: Session? = null

    companion object {
        val lazyInstance: Lazy<LazyHolder> = lazy { LazyHolder() }
        val EMPTY: LazyHolder? = null
    }
}
