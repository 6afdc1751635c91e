/*
 * MoneyTaskClickListener hands this to AppStatus.loadSource. It maps a Source to an event:
 * ENGINE_RENDER and POSITION each send their own event, and every other source sends nothing.
 */
package app.mirorio.redpacket

import app.bootstrap.EventBroadcaster
import app.util.text.codec.decoder.decryptBase64
import com.mc.cpyr.lib_common.utils.Source

object SourceClickHandler : (Source) -> Unit {

    override fun invoke(source: Source) {
        when (source) {
            Source.ENGINE_RENDER -> {
                EventBroadcaster.instance.sendEvent(decryptBase64(byteArrayOf(), 61))
            }

            Source.POSITION -> {
                EventBroadcaster.instance.sendEvent(decryptBase64(byteArrayOf(), 24))
            }

            else -> {}
        }
    }
}
