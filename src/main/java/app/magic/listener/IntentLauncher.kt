/*
 * Singleton view callback that, when invoked, sends a local broadcast whose action string comes
 * from StringCodec, using the context from Components.
 */
package app.magic.listener

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.content.Intent
import android.view.View
import app.android.Components
import com.toolkit.codec.text.decode.StringCodec

object IntentLauncher : Function1<View, Unit> {
    override fun invoke(view: View) {
        // LocalBroadcastManager delivers only to receivers registered in this same process.
        LocalBroadcastManager.getInstance(Components.baseAppComponent.context())
                .sendBroadcast(Intent(StringCodec.decryptBase64(byteArrayOf(), 159)))
    }
}
