/*
 * Turns an Action callback into a coroutine resume. On accept it calls
 * EventBroadcaster.dispatchToAll with a decoded name and a one-entry map. It then resumes the
 * waiting continuation with the value cast to Boolean?.
 */
package app.scaffold.ui

import app.bootstrap.EventBroadcaster
import app.catalog.model.Action
import app.util.codec.decryptBase64
import support.text.StringDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BooleanResultCallback<T>(continuation: Continuation<Boolean?>) : Action<T?> {
    private val continuation: Continuation<Boolean?>

    init {
        this.continuation = continuation
    }

    @Throws(Exception::class)
    override fun accept(aBoolean: T?) {
        EventBroadcaster.dispatchToAll(
            StringDecoder.decode(byteArrayOf(), 97),
            mapOf(Pair(
                StringDecoder.decode(
                    byteArrayOf(),
                    60
                ), decryptBase64(byteArrayOf(), 174)
            ))
        )
        // A non-null value that is not a Boolean throws ClassCastException here. A continuation
        // takes only one resume, so accept must run at most once.
        continuation.resume(aBoolean as Boolean?)
    }
}
