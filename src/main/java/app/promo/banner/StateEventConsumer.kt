/*
 * Handles ad results for the promo fragment. Two status ordinals each log a screen event, and
 * ordinal 4 also marks an Activatable host activity inactive.
 */
package app.promo.banner

import ad.config.model.AdResult
import app.catalog.model.Action
import app.welteren.startup.Activatable
import app.storage.scan.EventLog
import kotlin.text.Charsets
import support.strings.StringDecoder

internal class StateEventConsumer<T>(
    private val fragment: PromoFragment,
) : Action<T> {
    override fun accept(result: T) {
        // The cast throws if the result is not an AdResult.
        val status = (result as AdResult<*>).status
        // Matching on ordinals means reordering the status enum changes which branch runs. Every
        // other ordinal is ignored.
        when (status.ordinal) {
            3 -> {
                val bytes = ByteArray(19)
                for (index in 18 downTo 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                }
                bytes[0] = (138 xor bytes[0].toInt()).toByte()
                EventLog.DEFAULT.logScreen(String(bytes, Charsets.UTF_8))
            }
            4 -> {
                EventLog.DEFAULT.logScreen(StringDecoder.decode(byteArrayOf(), 142))
                val activity = fragment.activity
                // A detached fragment has a null activity, so the flag is skipped, as it is for
                // hosts that are not Activatable.
                if (activity is Activatable) {
                    activity.isActive = false
                }
            }
        }
    }
}
