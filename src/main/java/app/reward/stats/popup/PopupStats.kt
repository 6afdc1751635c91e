/*
 * Only onCreated changes the count; it lives in memory, so it starts at zero in each process.
 */
package app.reward.stats.popup

/** Counts the reward pop-ups shown since the app started. */
object PopupStats {
    var createdCount = 0
        private set

    fun onCreated() {
        createdCount++
    }
}
