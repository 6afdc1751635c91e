/*
 * A fun interface, so Kotlin lambdas convert to it directly.
 */
package common.util.function

/** Takes one value. */
fun interface ValueConsumer<T> {
    fun accept(value: T)
}
