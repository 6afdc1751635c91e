/*
 * Passes true to yesCallback when the popup shows and to dismissCallback when it is dismissed,
 * skipping either when null.
 */
package app.ui.listener

import app.catalog.model.Action
import oo000.oo00OooO.oO0ooooo.ooOoo0oo.listener.PopupWindowListener

class ConfirmCallbacks(@JvmField val yesCallback: Action<Boolean>?, @JvmField val dismissCallback: Action<Boolean>?) : PopupWindowListener {
    override fun onShow() {
        yesCallback?.accept(true)
    }

    override fun onDismiss() {
        dismissCallback?.accept(true)
    }
}
