/*
 * Acts as a callback that takes a numeric result code and, for any code other than -1, shows a
 * gallery dialog through the holder's activity fragment manager, subscribing with IntegerConsumer
 * and default error and completion handlers.
 */
package app.background.sticker.ui

import app.util.codec.decryptBase64
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment
import io.reactivex.rxjava3.internal.functions.Functions

class GalleryResultHandler(
    private val holder: ProgressResultObserver
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // A non-Number or null argument throws ClassCastException.
        if ((it as Number).toInt() != -1) {
            val dialogFragment = GalleryDialogFragment.newInstance(decryptBase64(byteArrayOf(),113))

            dialogFragment
                .showDialog(holder.activity.getSupportFragmentManager(),decryptBase64(byteArrayOf(),57))
                .subscribe(
                    IntegerConsumer, Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                )
        }
    }
}
