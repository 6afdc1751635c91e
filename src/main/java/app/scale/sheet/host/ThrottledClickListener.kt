/*
 * On a sheet click, stores the current time in MmkvStore, forwards the click to the parent
 * action's anchor view, then tracks an event.
 */
package app.scale.sheet.host

import android.view.View
import app.data.storage.MmkvStore
import app.bootstrap.EventBroadcaster
import common.text.StringDecoder

class ThrottledClickListener(
    val owner: SetupBottomSheetAction,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        MmkvStore.getInstance().putLong(System.currentTimeMillis())
        owner.parentAction.view.performClick()
        EventBroadcaster.eventTrack(StringDecoder.decode(byteArrayOf(), 85))
    }
}
