/*
 * This is a view model of LiveData fields. CompressImageJob writes null to compressResult on start
 * or error, and a Success holding the capture when compression finishes.
 */
package app.background.gallery.vm

import android.graphics.Bitmap
import app.guide.model.FaceCapture
import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseViewModel
import app.common.lib.base.arch.data.Resource as Outcome

class EditViewState : BaseViewModel() {

    val compressResult = MutableLiveData<Outcome<FaceCapture?>>()
    val filePath = MutableLiveData<String>()
    var statusText = MutableLiveData<String>()
    var pathText = MutableLiveData<String>()
    var hintText = MutableLiveData<String>()
    var bitmapResult = MutableLiveData<Bitmap?>()
}
