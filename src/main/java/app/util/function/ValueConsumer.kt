/*
 * Lets a Kotlin lambda serve as an RxJava Consumer through SAM conversion.
 */
package app.util.function

/** Takes a value (a stream's consumer). */
fun interface ValueConsumer<T> : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(value: T)
}
