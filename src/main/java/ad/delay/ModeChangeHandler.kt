/*
 * Handles an ad result by logging it through the help tracker and, when its status ordinal is 2,
 * emitting a CodedValue to the view model's adLoaded stream.
 */
package ad.delay

import ad.config.AdLoader
import ad.config.model.AdResult
import app.catalog.model.Action
import app.catalog.model.CodedValue
import app.lock.help.HelpTracker
import app.util.codec.decryptBase64

// Logs each ad result; for status ordinal 2 it publishes whether an ad is available for [key].
class ModeChangeHandler<T>(
    private val state: PopupScenesViewModel,
    private val key: String
) : Action<T> {

    /**
     * The unchecked cast means a result that is not an AdResult throws ClassCastException.
     */
    override fun accept(result: T) {
        (result as AdResult<*>).apply {
            val tracker = HelpTracker.getTracker()
            val bytes = ByteArray(26)
            // Walking down from index 25 means each byte is combined with its predecessor before
            // that predecessor changes.
            for (i in 25 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (0xD5 xor bytes[0].toInt()).toByte()
            tracker.log(PopupScenesViewModel.logPrefix + " " + String(bytes, Charsets.UTF_8) + this)
            // The check depends on the status enum's declaration order, so reordering that enum
            // changes which status publishes.
            if (this.status.ordinal == 2) {
                // Both branches build the same value except for the final flag, which carries
                // hasAd for key.
                val adLoaded = if (AdLoader.instance.hasAd(key)) {
                    CodedValue(0, decryptBase64(byteArrayOf(), 106), true)
                } else {
                    CodedValue(0, decryptBase64(byteArrayOf(), 106), false)
                }
                state.adLoaded.onNext(adLoaded)
            }
        }
    }
}
