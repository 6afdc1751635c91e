/*
 * Single-method callback that takes a View and a Boolean flag, and returns a Boolean.
 */
package oo000.oo00OooO.oO0ooooo.ooOoo0oo.listener

import android.view.View

fun interface OnDispatchTouchListener {
    fun onDispatchTouch(v: View, event: Boolean): Boolean
}
