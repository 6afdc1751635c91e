package app.wallpaper.viewmodel

import OOO0OO.OooOoO.oOo000Oo
import android.graphics.Bitmap
import app.base.ui.BaseViewModel

class BitmapState : BaseViewModel() {
    var bitmap = oOo000Oo<Bitmap>()
}
