package app.background.sticker.ui

import androidx.lifecycle.Observer as oO0OoO0
import kotlinx.coroutines.Dispatchers as o0OoO0OO
import app.background.edit.BackgroundEditActivity
import app.background.gallery.vm.segmentPortraitPic
import app.guide.model.FaceCapture as CapturedImage
import app.data.state.CaptureState

class ItemObserver<T>(val activity: BackgroundEditActivity) : oO0OoO0<T> {
    override fun onChanged(value: T) {
        val state = value as CaptureState?
        if (state != null) {
            if (state.isValid()) {
                val data = state.faceCapture as CapturedImage?
                val viewModel = activity.viewModel
                val path = data?.path!!
                viewModel.launchOn(o0OoO0OO.IO) { segmentPortraitPic(viewModel, path) }
            }
        }
    }
}
