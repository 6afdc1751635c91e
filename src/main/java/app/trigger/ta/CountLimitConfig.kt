/*
 * Names the counter after TaHandle.actionName. The daily limit is a constant rather than a value
 * read from settings.
 */
package app.trigger.ta

import app.deeplink2.CountLimitRecorder

/** Limits of the TA trigger's show counter: 50 shows a day, as the other scene gates. */
class CountLimitConfig : CountLimitRecorder.BaseConfig() {
    override val key: String get() = TaHandle.actionName
    override val dailyLimit: Int get() = 50
}
