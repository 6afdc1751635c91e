/*
 * Writes a drawable resource to disk as a PNG and holds the item list that the fragment both sets
 * and observes.
 */
package app.camera.permission

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.base.common.core.mvvm.viewmodel.base.BaseViewModel
import app.file.Logger
import app.ui.home.adapter.TitleItem
import common.observable.ObservableSource
import support.text.StringDecoder
import java.io.File
import java.io.FileOutputStream

class GalleryViewModel : BaseViewModel() {
    @JvmField
    val items = ObservableSource<List<TitleItem>>()

    /**
     * Returns early if the file exists, so it is never overwritten. Otherwise it loads the
     * resource through the application, takes its bitmap (the drawable must be a BitmapDrawable)
     * and compresses it as lossless PNG.
     */
    fun saveDrawable(outputFile: File, resId: Int) {
        if (outputFile.exists()) {
            return
        }
        Logger.log(StringDecoder.decode(byteArrayOf(), 79) + outputFile.path)
        val drawable = getApplication<Application>().resources.getDrawable(resId)
        // 转换为Bitmap
        val bitmap = (drawable as BitmapDrawable).bitmap
        val outputStream = FileOutputStream(outputFile)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.close()
    }

}
