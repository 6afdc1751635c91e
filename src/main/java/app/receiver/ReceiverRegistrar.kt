/*
 * Each subclass supplies register, which holds all of its receiver registration.
 */
package app.receiver

/** A receiver task that registers its receivers when the app asks it to. */
abstract class ReceiverRegistrar {
    abstract fun register()
}
