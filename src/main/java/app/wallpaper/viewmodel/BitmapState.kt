package app.wallpaper.viewmodel

import androidx.lifecycle.MutableLiveData as oOo000Oo
import android.graphics.Bitmap
import app.base.ui.BaseViewModel

class BitmapState : BaseViewModel() {
    var bitmap = oOo000Oo<Bitmap>()
}
