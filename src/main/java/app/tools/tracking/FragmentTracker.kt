/*
 * Forwards events to the screen log. The fragment argument is never read, and trackEvent behaves
 * exactly like track.
 */
package app.tools.tracking

import androidx.fragment.app.Fragment
import app.storage.scan.EventLog

/** Reports what a user did on a page. */
object FragmentTracker {
    @JvmStatic
    fun track(fragment: Fragment, event: String) {
        EventLog.logScreen(event)
    }

    @JvmStatic
    fun trackEvent(fragment: Fragment, event: String) = track(fragment, event)
}
