/*
 * The flag is volatile, so a value set on one thread is seen at once by readers on other threads.
 */
package app.system.host.state

/** Whether the app holds back its reactions to system events (set while it shows its own lock or ad pages). */
object SystemHost {
    @Volatile
    private var suppressed = false

    @JvmStatic
    fun isSuppressed(): Boolean = suppressed

    @JvmStatic
    fun setSuppressed(value: Boolean) {
        suppressed = value
    }
}
