/*
 * Every caller shares one lazily created instance, so setting matchEnabled once applies to all
 * readers.
 */
package app.ads.sdk.core.gate

/** Whether the SDK matches the install's buy channel; off until the matching service is switched on. */
class MatchGate private constructor() {
    var matchEnabled = false

    companion object {
        private val shared by lazy { MatchGate() }

        @JvmStatic
        fun getInstance(): MatchGate = shared
    }
}
