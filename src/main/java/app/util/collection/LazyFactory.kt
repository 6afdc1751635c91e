/*
 * Wraps one pair in a read-only single-entry map, callable statically from Java.
 */
package app.util.collection

object LazyFactory {
    @JvmStatic
    fun <K, V> mapOf(pair: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(pair)
}
