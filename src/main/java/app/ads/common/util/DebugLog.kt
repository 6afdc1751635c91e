/*
 * Sends messages to Log.d; @JvmStatic lets Java call it without INSTANCE.
 */
package app.ads.common.util

import android.util.Log

object DebugLog {
    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
