/*
 * Handles the positive choice by forwarding a click to the anchor view, then logs an event whose
 * one parameter is the host's shown count.
 */
package app.scale.sheet.host

import android.view.View
import app.bootstrap.EventBroadcaster
import app.ui.lifecycle.ResumeObserver
import app.util.codec.decryptBase64
import common.collection.ParamMap

class ResultClickListener(val owner: BannerSetup) : View.OnClickListener {

    override fun onClick(v: View) {
        // This runs the anchor view's own click listener, if it has one.
        owner.owner.view.performClick()

        // The cast throws if the view model value is not a ResumeObserver.
        val count = (owner.owner.host.viewModel.value as ResumeObserver).shownCount.toString()
        val params = ParamMap<String, String>().apply { put(decryptBase64(byteArrayOf(), 114), count) }
        EventBroadcaster.logEvent(
            decryptBase64(byteArrayOf(), 217),
            params
        )
        params.clear()
    }
}
