/*
 * Wraps Kotlin's lazy; the initializer runs at most once, on first access.
 */
package support.lazy.core.delegate

object LazyFactory {
    @JvmStatic
    fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)
}
