/*
 * Click callback that broadcasts an event, then passes two string resources, positive first and
 * negative second, to the activity's message dialog; the clicked view is not used.
 */
package app.background.sticker.ui

import android.view.View
import app.background.edit.BackgroundEditActivity
import app.bootstrap.EventBroadcaster
import app.util.codec.decryptBase64
import net.rmkandroidrza.dwuctsalgebra.R

/**
 * kotlin 闭包：上报点击事件，并用两段文案打开切换页
 */
class ConfirmDialogClickHandler(
    private val activity: BackgroundEditActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The broadcast is sent before the dialog is requested, so it still goes out if showing
        // the dialog throws.
        EventBroadcaster.instance.broadcast(decryptBase64(byteArrayOf(), 121))
        val strPositive = activity.getString(R.string.l3o)
        val strNegative = activity.getString(R.string.z2t)
        activity.showMessageDialog(strPositive, strNegative)
    }
}
