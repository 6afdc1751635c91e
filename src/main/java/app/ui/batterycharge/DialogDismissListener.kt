/*
 * Handles a dialog button click on the battery charge screen by storing the current time in
 * TimestampStore, tracking an event for the fragment, and then closing the hosting activity.
 */
package app.ui.batterycharge

import OOO0OO.oOoo0oo0.o0oo00o_2
import android.content.DialogInterface
import app.base.ActivityCallbackBase
import app.tools.tracking.FragmentTracker
import app.lifecycle.storage.TimestampStore
import app.ui.dismiss.DismissRecorder

class DialogDismissListener(
    val fragment: BatteryChargeScreenFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        DismissRecorder
        TimestampStore.getInstance().setLastTime(System.currentTimeMillis())
        FragmentTracker.trackEvent(fragment, o0oo00o_2.ooOO00o0(byteArrayOf(), 221))
        val activity = fragment.activity as? ActivityCallbackBase
        if (activity != null) {
            activity.finish()
            // Passing zero for both animation resources makes the activity close with no
            // transition.
            activity.overridePendingTransition(0, 0)
        }
    }
}
