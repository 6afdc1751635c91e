package app.scenes.trigger.ul.source

import app.deeplink2.CountLimitRecorder

/**
 * Supplies the recorder's four storage keys, read from HEnv on each access.
 */
class ConfigKeys : CountLimitRecorder.SimpleCountRepository() {

    override val displayKey: String get() = HEnv.textC

    override val dailyKey: String get() = HEnv.textD

    override val displayCountKey: String get() = HEnv.textA

    override val dailyCountKey: String get() = HEnv.textB
}
