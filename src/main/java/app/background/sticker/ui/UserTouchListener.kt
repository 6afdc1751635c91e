/*
 * Turns on the activity's cutout mode at the first finger-down and returns false, so the view
 * still handles the touch.
 */
package app.background.sticker.ui

import android.view.MotionEvent
import android.view.View
import app.background.edit.BackgroundEditActivity

class UserTouchListener(val activity: BackgroundEditActivity) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN)
            activity.isCutout = true
        return false
    }
}
