package app.util.function

/** Takes a value. */
fun interface ValueConsumer<T> {
    fun accept(value: T)
}
