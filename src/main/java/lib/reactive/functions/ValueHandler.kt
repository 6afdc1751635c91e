/*
 * A fun interface, invariant in T, so Kotlin lambdas convert to it directly.
 */
package lib.reactive.functions

/** Handles one value. */
fun interface ValueHandler<T> {
    fun accept(value: T)
}
