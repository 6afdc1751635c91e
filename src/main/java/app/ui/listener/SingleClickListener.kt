/*
 * Calls clickListener only when sure is true, does nothing otherwise, and reports every dispatched
 * touch as handled.
 */
package app.ui.listener

import android.view.View
import oo000.oo00OooO.oO0ooooo.ooOoo0oo.listener.OnDispatchTouchListener

class SingleClickListener(
    @JvmField val clickListener: View.OnClickListener?
) : OnDispatchTouchListener {
    override fun onDispatchTouch(v: View, sure: Boolean): Boolean {
        if (sure) {
            clickListener?.onClick(v)
        }
        return true
    }
}
