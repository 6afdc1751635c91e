/*
 * Touch interceptor for ListPopup that logs and dismisses the popup when a touch lands outside it.
 * It always returns false, so every event still goes on to the popup's normal handling.
 */
package app.popup

import common.strings.StringDecoder
import android.util.Log
import android.view.MotionEvent
import android.view.View
import app.util.codec.decryptBase64

class DismissTouchListener(val popup: ListPopup) :
    View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            Log.i(StringDecoder.decode(byteArrayOf(), 228), decryptBase64(byteArrayOf(), 185))
            popup.dismiss()
        }
        return false
    }
}
