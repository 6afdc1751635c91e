/*
 * Receives the result of a soft-keyboard request and, only when the code says the keyboard is or
 * stays hidden, toggles the input method through the application's InputMethodManager.
 */
package app.cache.file

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.inputmethod.InputMethodManager
import app.util.codec.StringCodec
import protect.strings.StringDecoder

class ImeResultReceiver(handler: Handler) : ResultReceiver(handler) {

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
            // A null service lookup throws NullPointerException; toggleSoftInput with zero flags
            // flips visibility, so a hidden keyboard is shown.
            val systemService = AppContext.requireApplication().getSystemService(
                StringDecoder.decode(byteArrayOf(), 154)
            ) ?: throw NullPointerException(
                StringCodec.decode(byteArrayOf(), 24)
            )
            (systemService as InputMethodManager).toggleSoftInput(0, 0)
        }
    }
}
