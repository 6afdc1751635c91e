/*
 * Adapts a Kotlin Boolean callback to an RxJava Consumer by invoking it with each accepted value.
 */
package app.camera.image

import io.reactivex.rxjava3.functions.Consumer

internal class BooleanConsumer<T>(private val callback: (Boolean) -> Unit) :
    Consumer<Boolean> {

    override fun accept(t: Boolean) {
        callback.invoke(t)
    }
}
