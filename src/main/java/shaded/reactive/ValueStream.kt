/*
 * A fun interface, so a lambda taking the observer can implement it directly.
 */
package shaded.reactive

/** A stream of values that observers subscribe to. */
fun interface ValueStream<T> {
    fun subscribe(observer: (T) -> Unit)
}
