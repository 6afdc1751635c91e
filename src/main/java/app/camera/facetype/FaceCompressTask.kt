/*
 * Compresses a captured face image with Luban into an app storage directory, then rotates it and,
 * when facing is 0, mirrors it before publishing. The compress method picks and creates the output
 * directory and starts Luban. The listener callbacks then emit into the shared
 * FaceTypeManager.cache on the main dispatcher: null when compression starts or fails, and a
 * success-wrapped FaceCapture when it finishes.
 */
package app.camera.facetype

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Environment
import app.common.lib.base.arch.data.Resource.Success as DataWrapper
import app.android.Components.baseAppComponent
import app.guide.model.FaceCapture
import app.camera.image.LogHelper2 as CameraLog
import app.camera.image.ImageUtils
import app.util.codec.text.core.decryptBase64
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import runtime.strings.StringDecoder
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class FaceCompressTask(private val context: Context, private val cacheName: String,
                       private val rotation: Int, private val facing: Int) {
    fun compress() {
        // The internal files dir is used only when external storage is not in the expected state and is removable
        val outPath: String = if (StringDecoder.decode(byteArrayOf(), 22) == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
            baseAppComponent.app().getExternalFilesDir("")?.absolutePath + decryptBase64(byteArrayOf(), 210)
        } else {
            buildString {
                append(baseAppComponent.app().filesDir.absolutePath)
                append(decryptBase64(byteArrayOf(), 48))
            }
        }

        val file = File(outPath)
        // mkdirs also creates missing parent directories, so Luban can write into the target
        // directory set below.
        if (!file.exists()) file.mkdirs()

        // ignoreBy(100) makes Luban leave images smaller than 100 KB uncompressed.
        Luban.with(context)
            .load(cacheName)
            .setTargetDir(outPath)
            .ignoreBy(100)
            .setCompressListener(object : OnCompressListener {
                override fun onSuccess(file: File?) {
                    CameraLog.logger.log(decryptBase64(byteArrayOf(), 122) + file?.path + decryptBase64(byteArrayOf(), 180) + file?.length())
                    val bitmap = file?.takeIf { it.exists() }?.let {
                        // The rotation is negated to turn the image back, so a rotation of 90
                        // becomes -90 degrees. Because postScale comes after postRotate, the
                        // horizontal flip is applied to the already rotated image.
                        val m = Matrix().apply { postRotate(-rotation.toFloat()) }
                        if (facing == 0) {
                            m.postScale(-1f, 1f)
                        }
                        val src: Bitmap = BitmapFactory.decodeFile(it.path)
                        // Passing true for filter gives smoother resampling when the matrix
                        // rotates or scales.
                        Bitmap.createBitmap(src, 0, 0, src.width, src.height, m, true)
                    }
                    // The bitmap is null when Luban returns no file or the file no longer exists.
                    val base64 = ImageUtils.instance.bitmapToBase64(bitmap)
                    val capture = FaceCapture(file?.path, bitmap, base64, FaceTypeManager.type)
                    // emit is a suspending call, so it runs inside a coroutine launched on Main.
                    GlobalScope.launch(Dispatchers.Main) {
                        FaceTypeManager.cache.emit(DataWrapper(capture))
                    }
                }

                override fun onError(e: Throwable?) {
                    GlobalScope.launch(Dispatchers.Main) {
                        FaceTypeManager.cache.emit(null)
                        CameraLog.logger.log(buildString { append(decryptBase64(byteArrayOf(), 96)); append(e?.message) })
                    }
                }

                override fun onStart() {
                    GlobalScope.launch(Dispatchers.Main) {
                        // Emitting null at start lets collectors drop any earlier capture before
                        // the new result arrives.
                        FaceTypeManager.cache.emit(null)
                        CameraLog.logger.log(StringDecoder.decode(byteArrayOf(), 219))
                    }
                }
            })
            .launch()
    }
}
