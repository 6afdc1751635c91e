package app.camera.image

import io.reactivex.rxjava3.functions.Consumer

/** Hands a permission request's answer to the page's callback. */
class ActionClickListener(private val callback: (Boolean) -> Unit) : Consumer<Boolean> {
    override fun accept(granted: Boolean) {
        callback(granted)
    }
}
