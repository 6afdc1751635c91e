/*
 * Compresses one image with Luban, then rotates, optionally mirrors and downsizes it into a
 * bitmap, and publishes it as a FaceCapture through EditViewState.compressResult. compress()
 * configures the builder, creates the output folder and registers the listener before launch()
 * starts the work. Each listener callback moves its LiveData update onto the main dispatcher.
 */
package app.background.gallery.vm

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Environment
import app.guide.model.FaceCapture
import app.camera.image.ImageUtils
import app.camera.image.LogHelper2
import app.android.Components
import app.common.lib.base.arch.data.Resource as Outcome
import app.strings.append.impl.StringAppender
import app.strings.decode.impl.core.StringCodec
import com.mc.cpyr.lib_camera.FaceType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import support.text.StringDecoder
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * The bitmap is rotated by the negative of rotationDegrees, and it is mirrored only when
 * flipHorizontal equals 0.
 */
class CompressImageJob(
    private val viewState: EditViewState,
    private val context: Context,
    private val imagePath: String,
    private val rotationDegrees: Int,
    private val flipHorizontal: Int,
) {
    fun compress() {
        Luban.with(context).apply {
            // Luban leaves inputs at or under this size, in kilobytes, uncompressed.
            ignoreBy(100)
            load(this@CompressImageJob.imagePath)
            // The external files directory is used when the storage state equals the decoded value
            // or external storage is not removable; otherwise the internal files directory is
            // used.
            val targetDir = if (StringDecoder.decode(byteArrayOf(), 78) == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
                Components.baseAppComponent.context().getExternalFilesDir("")?.absolutePath + StringDecoder.decode(byteArrayOf(), 134)
            } else {
                StringAppender.appendDecoded(byteArrayOf(), 109, StringBuilder().append(Components.baseAppComponent.context().filesDir.absolutePath))
            }
            val firstDire = File(targetDir)
            // The folder is created up front so Luban has somewhere to write its output.
            if (!firstDire.exists()) {
                firstDire.mkdirs()
            }
            setTargetDir(targetDir)
            setCompressListener(object : OnCompressListener {
                override fun onSuccess(file: File?) {
                    LogHelper2.logger().log(StringCodec.decode(byteArrayOf(), 197) + file?.path + StringDecoder.decode(byteArrayOf(), 106) + file?.length())
                    // This is null when no file is passed or the file is missing, so img can be
                    // null below.
                    val img = file?.let {
                        var bitmap: Bitmap? = null
                        if (it.exists()) {
                            val matrix = Matrix()
                            // The matrix applies the rotation, then the mirror, then the resize,
                            // in that order.
                            matrix.postRotate(-rotationDegrees.toFloat())
                            // mirror horizontally
                            if (flipHorizontal == 0) {
                                matrix.postScale(-1f, 1f)
                            }
                            val realMaxPictureSize = BitmapFactory.decodeFile(it.path)
                            var w = realMaxPictureSize.width
                            var h = realMaxPictureSize.height
                            // scale the whole picture down to at most 2000 px per side
                            while (h > 2000 || w > 2000) {
                                w = (w * 0.8f).toInt()
                                h = (h * 0.8f).toInt()
                            }
                            // The factors are relative to the decoded size, about 0.33 in the
                            // example above.
                            matrix.postScale(w.toFloat() / realMaxPictureSize.width, h.toFloat() / realMaxPictureSize.height)
                            bitmap = Bitmap.createBitmap(realMaxPictureSize, 0, 0, realMaxPictureSize.width, realMaxPictureSize.height, matrix, true)
                        }
                        bitmap
                    }

                    LogHelper2.logger().log(StringDecoder.decode(byteArrayOf(), 122) + img?.width + StringCodec.decode(byteArrayOf(), 72) + img?.height)

                    val base64: String = ImageUtils.bitmapToBase64(img)
                    val faceCapture = FaceCapture(file?.path, img, base64, FaceType.BACK_CHILDHOOD)

                    // LiveData.setValue must run on the main thread.
                    GlobalScope.launch(Dispatchers.Main) {
                        viewState.compressResult.setValue(Outcome.Success(faceCapture))
                    }
                }

                override fun onError(e: Throwable?) {
                    GlobalScope.launch(
                        Dispatchers.Main
                    ) {
                        // Null marks a failed run.
                        viewState.compressResult.setValue(null)
                        LogHelper2.logger().log(StringCodec.decode(byteArrayOf(), 201) + e?.message)
                    }
                }

                override fun onStart() {
                    GlobalScope.launch(Dispatchers.Main) {
                        // This drops any earlier result while the new run is in progress.
                        viewState.compressResult.setValue(null)
                        LogHelper2.logger().log(StringCodec.decode(byteArrayOf(), 251))
                    }
                }
            })
        }.launch()
    }
}
