/*
 * Sends a dispatched touch to yesListener when sure is true and to noListener otherwise, skipping
 * a null listener, and always reports it handled.
 */
package app.ui.listener

import android.view.View
import oo000.oo00OooO.oO0ooooo.ooOoo0oo.listener.OnDispatchTouchListener

class ChoiceClickListener(
    @JvmField val yesListener: View.OnClickListener?, @JvmField val noListener: View.OnClickListener?
) : OnDispatchTouchListener {
    override fun onDispatchTouch(v: View, sure: Boolean): Boolean {
        if (sure) {
            yesListener?.onClick(v)
        } else {
            noListener?.onClick(v)
        }
        return true
    }
}
