/*
 * Two static aliases for Kotlin's lazy, both in the default synchronized mode.
 */
package support.common.util.delegate

object LazyFactory {
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
}
