/*
 * A ConcurrentHashMap from config code to success. A code counts as supported once any result
 * arrives, while enabled, visible and allowed need a successful one. For example, put(3, false)
 * leaves feature 3 supported but not enabled.
 */
package app.config.status

import app.sdk.FeatureFlags
import java.util.concurrent.ConcurrentHashMap

/** Which SDK config types (their codes) have loaded: a feature is on once its config has. */
class ConfigResultChecker : FeatureFlags {
    private val loaded = ConcurrentHashMap<Int, Boolean>()

    fun put(code: Int, ok: Boolean) {
        loaded[code] = ok
    }

    override fun isSupported(feature: Int): Boolean = loaded.containsKey(feature)

    override fun isVisible(feature: Int): Boolean = isEnabled(feature)

    override fun isEnabled(feature: Int): Boolean = loaded[feature] == true

    override fun isAllowed(feature: Int): Boolean = isEnabled(feature)
}
