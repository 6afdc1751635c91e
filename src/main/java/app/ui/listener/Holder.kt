package app.ui.listener

import android.view.View
import oo000.oo00OooO.oO0ooooo.ooOoo0oo.listener.OnDispatchTouchListener

/**
 * A handle that a popup holds: it passes a tap on the popup to [clickListener], and stops what it
 * runs with [stopAnimation] (a pulse animator is one).
 */
open class Holder(@JvmField val clickListener: View.OnClickListener? = null) : OnDispatchTouchListener {

    override fun onDispatchTouch(v: View, event: Boolean): Boolean {
        if (event) {
            clickListener?.onClick(v)
        }
        return true
    }

    open fun stopAnimation() {}
}
