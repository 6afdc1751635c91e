/*
 * A lazily created process-wide singleton whose state is a debug flag plus a flag that initialize
 * sets.
 */
package app.common.util.navigation.core

/** The content SDK's navigator: set up once, in debug mode or not. */
class Navigator private constructor() {
    var debug = false
    var initialized = false
        private set

    fun initialize() {
        initialized = true
    }

    companion object {
        private val shared by lazy { Navigator() }

        @JvmStatic
        fun getInstance(): Navigator = shared
    }
}
