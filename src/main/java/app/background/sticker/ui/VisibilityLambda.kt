/*
 * Handles a view callback according to the bottom bar's visibility. When it is visible, the
 * activity finishes; when it is invisible, a message dialog built from two string resources is
 * shown; when it is gone, nothing happens. Both acting branches record an analytics event first.
 */
package app.background.sticker.ui

import android.view.View
import app.background.edit.BackgroundEditActivity
import app.bootstrap.EventBroadcaster
import app.util.codec.decryptBase64
import net.rmkandroidrza.dwuctsalgebra.R

class VisibilityLambda(val activity: BackgroundEditActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        val binding = activity.binding
        when (binding.bottomBar.visibility) {

            View.VISIBLE -> {
                EventBroadcaster.instance.trackEvent(decryptBase64(byteArrayOf(), 120))
                activity.finish()
            }

            View.INVISIBLE -> {
                EventBroadcaster.instance.trackEvent(decryptBase64(byteArrayOf(), 97))
                activity .showMessageDialog(activity.getString(R.string.l3o), activity.getString(R.string.z2t))
            }

            else -> {}
        }
    }
}
