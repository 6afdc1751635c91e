/*
 * Click handler that saves the selected result image to the gallery. It disables the clicked
 * button, takes the bitmap from items[selectedIndex], and re-enables the button and stops if there
 * is none. Otherwise it saves on a coroutine in the fragment's lifecycle scope, then sets the
 * item's cropped flag from the outcome, changes the button text and shows the save dialog with a
 * success or failure string.
 */
package com.mc.cpyr.module_magic_camera.view.fragment

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import app.bootstrap.EventBroadcaster
import app.camera.facetype.FaceTypeManager
import app.camera.image.ImageUtils
import app.camera.image.LogHelper2 as LogHelper
import app.util.codec.decryptBase64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.rmkandroidrza.dwuctsalgebra.R
import runtime.text.StringDecoder

class SaveClickListener(val fragment: MagicCameraResultFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventBroadcaster.instance.broadcast(StringDecoder.decode(byteArrayOf(), 86))
        FaceTypeManager.launch(decryptBase64(byteArrayOf(), 97))
        // The cast assumes the listener is attached only to an AppCompatButton; on any other view
        // it throws ClassCastException.
        val composeContainer = v as AppCompatButton
        // Disabled before the save starts, so repeat taps cannot launch a second save while one is
        // pending.
        composeContainer.isEnabled = false
        val bitmap = fragment.items[fragment.selectedIndex].result?.image
        LogHelper.logger.logScreen(decryptBase64(byteArrayOf(), 101) + bitmap)
        if (bitmap == null) {
            composeContainer.isEnabled = true
            return
        }
        // lifecycleScope cancels this coroutine if the fragment is destroyed before the save
        // completes.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            val success = ImageUtils.instance.saveToGallery2(fragment.requireContext(), bitmap)
            LogHelper.logger.logScreen(decryptBase64(byteArrayOf(), 28) + success)
            if (success) {
                // selectedIndex is read again after the save returns, so the flag goes to
                // whichever item is selected at that moment.
                fragment.items[fragment.selectedIndex].cropped = true
                composeContainer.text = decryptBase64(byteArrayOf(), 208)
                val ok = fragment.getString(R.string.j07)
                fragment.showSaveDialog(ok, success)
            } else {
                fragment.items[fragment.selectedIndex].cropped = false
                composeContainer.text = decryptBase64(byteArrayOf(), 116)
                val ok = fragment.getString(R.string.hyu)
                fragment.showSaveDialog(ok, success)
            }
        }
    }
}
