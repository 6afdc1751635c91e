/*
 * Maps the repository's four display and daily count keys to HEnv text constants, read on every
 * access.
 */
package app.scenes.trigger.ul.source

import app.deeplink2.CountLimitRecorder

class ConfigKeys : CountLimitRecorder.SimpleCountRepository() {

    override val displayKey: String get() = HEnv.TEXT_C

    override val dailyKey: String get() = HEnv.TEXT_D

    override val displayCountKey: String get() = HEnv.TEXT_A

    override val dailyCountKey: String get() = HEnv.TEXT_B
}
