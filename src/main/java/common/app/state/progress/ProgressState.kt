/*
 * One process-wide Int behind a private constructor; volatile makes each write visible to all
 * threads.
 */
package common.app.state.progress

/** The app-wide progress value. */
class ProgressState private constructor() {
    @Volatile
    var progress: Int = 0

    companion object {
        @JvmField
        val INSTANCE = ProgressState()

        @JvmStatic
        fun get(): ProgressState = INSTANCE
    }
}
