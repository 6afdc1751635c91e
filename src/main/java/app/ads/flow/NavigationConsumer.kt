package app.ads.flow

import ad.config.model.AdResult
import app.lock.help.HelpTracker
import app.util.codec.decrypt

/**
 * Logs each result, passes its state to the owner and refreshes the owner for some states.
 */
class NavigationConsumer<T>(private val owner: HomeFragment) : AdConsumer<AdResult<*>> {

    override fun accept(result: AdResult<*>) {
        val tracker = HelpTracker.tracker
        val prefix = decrypt(byteArrayOf(), 141)
        // Undo the chained XOR of the inline bytes
        val bytes = byteArrayOf()
        var index = 6
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (68 xor bytes[0].toInt()).toByte()
        tracker.log("$prefix${String(bytes, Charsets.UTF_8)}:$result")

        // Forward the state to the owner
        owner.navListener.accept(result.status)

        // Refresh the owner for these states
        when (result.status.ordinal) {
            4, 6, 7 -> owner.refresh()
        }
    }
}
