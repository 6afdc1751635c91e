/*
 * A concurrent map keyed by name; putting a key again replaces its earlier value.
 */
package app.ads.sdk.store.extra

import java.util.concurrent.ConcurrentHashMap

/** Extra values that the SDK sends with its requests. */
object ExtraStore {
    private val values = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun put(key: String, value: String) {
        values[key] = value
    }
}
