package app.camera.image

import oOOooOO.oO0ooooo.oO0ooooo.ooOoo0oo.oooOOOO

internal class BooleanConsumer<T>(private val callback: (Boolean) -> Unit) :
    oooOOOO<Boolean> {

    override fun accept(t: Boolean) {
        callback.invoke(t)
    }
}
