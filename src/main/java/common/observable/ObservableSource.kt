/*
 * Extends MutableLiveData with a nullable getter and a setValue alias; the one-argument
 * constructor starts it already holding a value.
 */
package common.observable

import androidx.lifecycle.MutableLiveData

/** A live value that can be read at any time. */
class ObservableSource<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    /** The current value, or null when none was set. */
    fun latest(): T? = value

    /** Sets the value on the main thread. */
    fun emit(value: T?) = setValue(value)
}
