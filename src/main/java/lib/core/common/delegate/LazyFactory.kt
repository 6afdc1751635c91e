/*
 * A static entry for Java callers. If the initializer throws, the next access runs it again.
 */
package lib.core.common.delegate

/** Makes lazy values: created on first use, once, thread-safely. */
object LazyFactory {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
