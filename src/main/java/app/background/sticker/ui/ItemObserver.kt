package app.background.sticker.ui

import OOO0OO.OooOoO.oO0OoO0
import OooOoO.oO0ooooo.o0OoO0OO
import app.background.edit.BackgroundEditActivity
import app.background.gallery.vm.SegmentPortraitPicCoroutine
import app.camera.capture.CapturedImage
import app.data.state.CaptureState

class ItemObserver<T>(val activity: BackgroundEditActivity) : oO0OoO0<T> {
    override fun onChanged(value: T?) {
        val state = value as CaptureState?
        if (state != null) {
            if (state.isValid()) {
                val data = state.faceCapture as CapturedImage?
                val viewModel = activity.viewModel
                val path = data?.path!!
                viewModel.launch(o0OoO0OO.oo00OooO, block = SegmentPortraitPicCoroutine(viewModel, path, null))
            }
        }
    }
}
