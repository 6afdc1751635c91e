/*
 * Looks up the notification manager from the given context on each call, so no state is kept
 * between calls.
 */
package app.singleton

import android.app.NotificationManager
import android.content.Context

/**
 * Reads and switches the system's do-not-disturb mode (priority interruptions only).
 */
class DndScheduler {

    private fun manager(context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Only priority mode counts as on; the alarms-only and total-silence filters both read as off.
     */
    fun isInDndScheduled(context: Context): Boolean =
        manager(context).currentInterruptionFilter == NotificationManager.INTERRUPTION_FILTER_PRIORITY

    /** Switches do-not-disturb on or off; false when the app may not change the policy. */
    fun setInDndScheduled(context: Context, enabled: Boolean): Boolean {
        val manager = manager(context)
        // Without notification-policy access the system rejects filter changes, so this returns
        // before trying.
        if (!manager.isNotificationPolicyAccessGranted) {
            return false
        }
        manager.setInterruptionFilter(
            if (enabled) NotificationManager.INTERRUPTION_FILTER_PRIORITY else NotificationManager.INTERRUPTION_FILTER_ALL
        )
        return true
    }
}
