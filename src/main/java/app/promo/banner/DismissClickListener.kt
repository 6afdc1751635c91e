/*
 * Handles a dialog button press by storing the current time in the shared timestamp store,
 * reporting a tracking event for the fragment, then closing the hosting activity.
 */
package app.promo.banner

import android.content.DialogInterface
import app.core.ui.base.ActivityCallbackBase
import app.lifecycle.storage.TimestampStore
import app.tools.tracking.FragmentTracker
import app.util.codec.decryptBase64

class DismissClickListener(val fragment: PromoFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val currentTimeMillis = System.currentTimeMillis()
        TimestampStore.getInstance().setLastTime(currentTimeMillis)
        FragmentTracker.track(fragment, decryptBase64(byteArrayOf(), 57))
        (fragment.activity as? ActivityCallbackBase)?.apply {
            finish()
            // Passing zero for both animations closes without a transition; nothing closes unless
            // the host is an ActivityCallbackBase.
            overridePendingTransition(0, 0)
        }
    }

}
