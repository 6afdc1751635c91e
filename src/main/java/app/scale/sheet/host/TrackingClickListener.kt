/*
 * Handles the negative choice by logging a screen event and doing nothing else.
 */
package app.scale.sheet.host

import android.view.View
import app.bootstrap.EventBroadcaster
import common.text.TextCipher

object TrackingClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        EventBroadcaster.logScreen(TextCipher.decode(
            byteArrayOf(), 149))
    }
}
