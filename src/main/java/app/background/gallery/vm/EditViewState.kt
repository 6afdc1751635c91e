package app.background.gallery.vm

import android.graphics.Bitmap
import app.guide.model.FaceCapture
import androidx.lifecycle.MutableLiveData as oOo000Oo
import app.base.ui.BaseViewModel
import app.common.lib.base.arch.data.Resource as Outcome

class EditViewState : BaseViewModel() {

    val compressResult = oOo000Oo<Outcome<FaceCapture?>>()
    val filePath = oOo000Oo<String>()
    var statusText = oOo000Oo<String>()
    var pathText = oOo000Oo<String>()
    var hintText = oOo000Oo<String>()
    var bitmapResult = oOo000Oo<Bitmap?>()
}
