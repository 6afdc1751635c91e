/*
 * Reacts to capture-state updates: when a non-null state is valid, it takes the capture's path and
 * runs portrait segmentation for it on the IO dispatcher through the activity's view model. Null
 * or invalid states are ignored.
 */
package app.background.sticker.ui

import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import app.background.edit.BackgroundEditActivity
import app.background.gallery.vm.segmentPortraitPic
import app.guide.model.FaceCapture as CapturedImage
import app.data.state.CaptureState

class ItemObserver<T>(val activity: BackgroundEditActivity) : Observer<T> {
    override fun onChanged(value: T) {
        val state = value as CaptureState?
        if (state != null) {
            if (state.isValid()) {
                val data = state.faceCapture as CapturedImage?
                val viewModel = activity.viewModel
                // A valid state is expected to carry a capture with a path; a null capture or path
                // throws here.
                val path = data?.path!!
                viewModel.launchOn(Dispatchers.IO) { segmentPortraitPic(viewModel, path) }
            }
        }
    }
}
