/*
 * Shows result dialogs for a lifecycle owner by queuing them on an ActivityRunner built from that
 * owner. It refuses and shows a toast when network updates are disabled.
 */
package app.reward.dialog

import android.app.Application
import androidx.fragment.app.FragmentManager
import app.core.component.ActivityRunner
import app.android.Components
import app.core.dialog.BaseDialogFragment
import app.core.log.LogFactory
import app.update.NetworkUpdateScheduler
import app.animation.fly.ToastHelper
import app.util.codec.StringCodec
import lib.lifecycle.HostLifecycleOwner
import net.app.reward.R

class DialogHelper(
    var activity: HostLifecycleOwner,
) {

    companion object

    val application: Application = Components.baseAppComponent.application()
    var runner = ActivityRunner(activity)

    /**
     * When NetworkUpdateScheduler.enabled is false, this logs, shows the unavailable tip and
     * returns without showing the dialog or calling the callback. Otherwise the runner decides
     * when the ShowDialogRunnable executes.
     */
    fun showDialog(dialog: BaseDialogFragment, fragmentManager: FragmentManager, tag: String, callback: (Int) -> Unit) {
        if (!NetworkUpdateScheduler.enabled) {
            val loggerFactory = LogFactory.getLogger(StringCodec.decode(byteArrayOf(), 130))
            loggerFactory.log(StringCodec.decode(byteArrayOf(), 134))
            ToastHelper.show(application.getString(R.string.unavailable_tip))
            return
        }
        runner.execute(ShowDialogRunnable(dialog, fragmentManager, tag, callback))
    }


}
