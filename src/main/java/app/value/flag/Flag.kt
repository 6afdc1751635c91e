/*
 * Contract for a switchable flag with durations by index, a priority and a suspending value read.
 */
package app.value.flag

interface Flag {

    fun durationOf(index: Int): Long

    fun priority(extremely: Boolean): Int

    var isEnabled: Boolean

    suspend fun awaitValue(): Boolean
}
