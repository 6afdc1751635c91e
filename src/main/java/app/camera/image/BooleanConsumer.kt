package app.camera.image

import io.reactivex.rxjava3.functions.Consumer as oooOOOO

internal class BooleanConsumer<T>(private val callback: (Boolean) -> Unit) :
    oooOOOO<Boolean> {

    override fun accept(t: Boolean) {
        callback.invoke(t)
    }
}
