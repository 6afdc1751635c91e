/*
 * Maps the four storage keys of the base repository onto TaHandle's keys. Every read and write of
 * this counter therefore uses those names, and changing one of them orphans the stored counts.
 */
package app.trigger.ta

import app.deeplink2.CountLimitRecorder

/** Storage keys of the TA trigger's show counter; its last show is the time the 5-second check reads. */
class DisplayRepository : CountLimitRecorder.SimpleCountRepository() {
    override val displayKey: String get() = TaHandle.lastShownKey
    override val dailyKey: String get() = TaHandle.delayKey
    override val displayCountKey: String get() = TaHandle.triggerKey
    override val dailyCountKey: String get() = TaHandle.stateKey
}
