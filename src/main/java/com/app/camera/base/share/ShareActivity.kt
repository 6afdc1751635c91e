/*
 * Builds a plain-text ACTION_SEND intent, wraps it in an untitled system chooser and starts it
 * from the app component's context.
 */
package com.app.camera.base.share

import android.content.Intent
import app.android.Components

/** Shares a text through the apps the device offers for it. */
object ShareActivity {

    fun start(text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        val context = Components.baseAppComponent.context()
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an activity.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
