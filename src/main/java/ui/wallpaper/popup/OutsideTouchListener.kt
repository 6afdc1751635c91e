/*
 * Dismisses the popup when a touch lands outside it, logging first.
 */
package ui.wallpaper.popup

import android.util.Log
import android.view.MotionEvent
import android.view.View
import OOO0OO.oOoo0oo0.o0oo00o_2
import app.util.codec.text.cipher.decryptBase64

class OutsideTouchListener(val popup: WallpaperPopupWindow) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            Log.i(decryptBase64(byteArrayOf(), 6), o0oo00o_2.ooOO00o0(byteArrayOf(), 235))
            popup.dismiss()
        }
        // Returning false leaves every event unconsumed, so normal touch handling continues.
        return false
    }
}
