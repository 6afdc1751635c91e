/*
 * Gives observers of this view model a LiveData that holds a single Bitmap.
 */
package app.wallpaper.viewmodel

import androidx.lifecycle.MutableLiveData
import android.graphics.Bitmap
import app.base.ui.BaseViewModel

class BitmapState : BaseViewModel() {
    var bitmap = MutableLiveData<Bitmap>()
}
