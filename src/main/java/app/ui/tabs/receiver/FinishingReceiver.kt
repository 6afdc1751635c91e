/*
 * Receiver callback that passes each incoming message to Checks.check along with a fixed string,
 * then finishes the host MainActivity.
 */
package app.ui.tabs.receiver

import com.tz.gg.kits.kl.KHReceiver
import support.check.Checks
import app.util.codec.StringCodec
import app.main.MainActivity

class FinishingReceiver(val host: MainActivity) : KHReceiver.Callback {

    override fun onMessage(s: String) {
        Checks.check(
            s, StringCodec.decode(byteArrayOf(), 66)
        )
        host.finish()
    }

}
