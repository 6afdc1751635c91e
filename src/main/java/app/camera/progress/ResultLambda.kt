/*
 * Handles a result code for the loading dialog. Any code other than -1 broadcasts an event,
 * dismisses the dialog and finishes its activity. A code of -1 broadcasts a different event,
 * resets the clicked flag and dismisses only when the bar already reads 99.
 */
package app.camera.progress

import app.bootstrap.EventBroadcaster
import app.util.codec.decryptBase64
import util.strings.StringDecoder

class ResultLambda(val dialog: LoadingDialogFragment) : (Int) -> Unit {

    override fun invoke(code: Int) {
        if (code != -1) {
            EventBroadcaster.instance.send(decryptBase64(byteArrayOf(), 38))
            dialog.dismissAllowingStateLoss()
            dialog.requireActivity().finish()
        } else {
            EventBroadcaster.instance.send(StringDecoder.decode(byteArrayOf(), 47))
            dialog.clicked = false
            dialog.binding.progressBar.let {
                // Progress already finished, so the dialog can close now
                if (it.progress == 99) {
                    LoadingDialogFragment.dismissIfReady(dialog)
                }
            }
        }
    }
}
