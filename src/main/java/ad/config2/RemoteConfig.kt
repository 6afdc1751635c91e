/*
 * Groups the remote config types; NavRule's defaults let it be built with no arguments.
 */
package ad.config2

class RemoteConfig {
    /** One rule of the remote flow config: its page type, its steps and the scene it opens. */
    class NavRule(
        var close: String = "",
        var paths: List<String>? = null,
        var sceneType: String = "",
        var adKey: String = "",
        var isCloseSet: Boolean = false,
        var outNewsSw: String = "",
        private var adLoaded: Boolean = false
    ) {
        /**
         * adLoaded is private and set only through the constructor; this is its only reader.
         */
        fun isAdLoaded(): Boolean = adLoaded
    }
}
