/*
 * Exposes Kotlin's synchronized lazy as a static factory for Java callers.
 */
package common.support.util.lazy

object LazyFactory {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
