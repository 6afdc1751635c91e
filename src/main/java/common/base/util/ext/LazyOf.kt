/*
 * Wraps Kotlin's lazy, whose default mode is synchronized, thread-safe initialization.
 */
package common.base.util.ext

fun <T> lazyOf(initializer: () -> T): Lazy<T> = lazy(initializer)
