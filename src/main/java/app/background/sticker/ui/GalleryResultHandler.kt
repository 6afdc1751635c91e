package app.background.sticker.ui

import app.util.codec.decryptBase64
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment
import common.dialog.DialogListeners

class GalleryResultHandler(
    private val holder: ProgressResultObserver
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        if ((it as Number).toInt() != -1) {
            val dialogFragment = GalleryDialogFragment.newInstance(decryptBase64(byteArrayOf(),113))

            dialogFragment
                .show(holder.activity.getSupportFragmentManager(),decryptBase64(byteArrayOf(),57))
                .setOnResult<GalleryDialogFragment?>(
                    IntegerConsumer.INSTANCE, DialogListeners.closeOnResult,
                    DialogListeners.dismissListener
                )
        }
    }
}
