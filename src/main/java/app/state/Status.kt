/*
 * Progress always carries a null value, while Error may keep a value beside its message.
 */
package app.state

/**
 * State of an observed value: a value, a progress step, or an error that may still carry a value.
 */
sealed class Status<T>(val value: T?) {

    class Value<T>(value: T) : Status<T>(value)

    class Progress<T>(val progress: Int) : Status<T>(null)

    class Error<T>(val message: String, value: T?) : Status<T>(value)
}
