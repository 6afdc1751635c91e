/*
 * One shared instance is reached through three equal accessors. put fills it, get reads a path as
 * stored, and lookup resolves a path with a fallback and replies asynchronously.
 */
package app.client.core.widget.store

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap

/**
 * Short deep-link paths and the routes they stand for, filled by the modules at start-up.
 * A lookup answers on the main thread with the route (the query kept) or "" when none is known.
 */
class StringStore private constructor() {
    private val routes = ConcurrentHashMap<String, String>()
    private val main = Handler(Looper.getMainLooper())

    fun put(path: String, route: String): StringStore {
        // A repeated path replaces its earlier route; returning this lets puts chain.
        routes[path] = route
        return this
    }

    operator fun get(path: String): String? = routes[path]

    fun lookup(path: String, query: String?, callback: (String) -> Unit) {
        // The exact path is tried first, then the path with all trailing slashes cut, so "a/b//"
        // finds a route kept under "a/b".
        val route = routes[path] ?: routes[path.trimEnd('/')]
        val result = when {
            route.isNullOrEmpty() -> ""
            query.isNullOrEmpty() -> route
            else -> "$route?$query"
        }
        // Posted even when called from the main thread, so the callback never runs inside lookup
        // itself.
        main.post { callback(result) }
    }

    companion object {
        private val store by lazy { StringStore() }

        @get:JvmName("instanceValue")
        val instance: StringStore
            get() = store

        fun instance(): StringStore = store

        @JvmStatic
        fun getInstance(): StringStore = store
    }
}
