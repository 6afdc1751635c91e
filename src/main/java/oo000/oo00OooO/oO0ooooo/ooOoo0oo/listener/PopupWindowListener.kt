/*
 * Two no-argument, no-result callbacks, one for show and one for dismiss.
 */
package oo000.oo00OooO.oO0ooooo.ooOoo0oo.listener

interface PopupWindowListener {
    fun onShow()

    fun onDismiss()
}
