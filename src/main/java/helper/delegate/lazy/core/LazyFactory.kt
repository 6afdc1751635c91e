package helper.delegate.lazy.core

/**
 * Wraps Kotlin's lazy: the initializer runs once, synchronized, on first access.
 */
object LazyFactory {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
