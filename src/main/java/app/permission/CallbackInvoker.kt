/*
 * Wraps an Action<Boolean> as an (Int) -> Unit that passes true whatever code it gets.
 */
package app.permission

import app.catalog.model.Action

internal class CallbackInvoker(private val callback: Action<Boolean>) :

    (Int) -> Unit {
    override fun invoke(code: Int) {
        callback.accept(true)
    }

}
