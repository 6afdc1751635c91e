/*
 * When subscribed, saves a bitmap as a PNG at the given path, deleting any existing file first,
 * and then emits that path.
 */
package app.util

import android.graphics.Bitmap

import java.io.File
import java.io.FileOutputStream

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class BitmapSaver<T>(private val path: String, private val bitmap: Bitmap) : ObservableOnSubscribe<String> {
    override fun subscribe(emitter: ObservableEmitter<String>) {
        val file = File(path)
        if (file.exists())
            file.delete()
        val out = FileOutputStream(file)
        // PNG is lossless, so compress ignores the quality value 90.
        if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)) {
            out.flush()
            out.close()
            // After a successful save the bitmap is recycled, so callers must not draw it again.
            bitmap.recycle()
        }
        emitter.onNext(path)
    }

}
