/*
 * Logs every ad status it receives and reports only CLICK and DISPLAY as tracked events through
 * EventBroadcaster. Every other status is only logged. It is a stateless singleton passed as the
 * status callback to AdManager.showAd.
 */
package app.ad.lifecycle

import support.text.StringDecoder
import app.bootstrap.EventBroadcaster
import app.catalog.model.Action
import app.util.codec.text.cipher.StringCipher
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.cleaner.MessageLogger

/**
 * 广告状态回调，按状态通知事件
 *
 */
object AdStatusConsumer : Action<AdStatus> {

    override fun accept(t: AdStatus) {
        val adStatus: AdStatus? = t
        MessageLogger.logEntry(StringDecoder.decode(byteArrayOf(), 32), StringDecoder.decode(byteArrayOf(), 106) + adStatus)
        // Any status other than CLICK or DISPLAY falls into the empty else branch.
        when (adStatus) {
            AdStatus.CLICK -> {
                EventBroadcaster.instance.track(StringDecoder.decode(byteArrayOf(), 171))
            }
            AdStatus.DISPLAY -> {
                EventBroadcaster.instance.track(StringCipher.decrypt(byteArrayOf(), 152))
            }else ->{}
        }
    }
}
