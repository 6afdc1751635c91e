/*
 * Contravariant, so a consumer of Any serves where a consumer of String is wanted.
 */
package lib.core.util.function

/** Takes a value. */
fun interface ValueConsumer<in T> {
    fun accept(value: T)
}
