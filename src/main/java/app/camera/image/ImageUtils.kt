/*
 * Saves a Bitmap as a quality-100 JPEG into shared storage and converts bitmaps to Base64 text.
 * saveToGallery2 builds a timestamped file name, picks a folder under Pictures or DCIM, creates
 * it, then does the writing on the IO dispatcher. Below Android Q it writes the file directly and
 * broadcasts its Uri. From Q on it inserts a MediaStore row and streams the JPEG into the returned
 * Uri. Paths are logged through LogHelper2.
 */
package app.camera.image

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import app.system.storage.media.StorageMode
import app.util.codec.text.core.StringCodec
import app.util.strings.text.core.StringAppends
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import runtime.strings.StringDecoder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

object ImageUtils {
    /** The helper under the instance form its callers use. */
    val instance: ImageUtils
        get() = this

    init {
        // 加载时预先解码
        StringDecoder.decode(byteArrayOf(), 191)
    }

    /**
     * Returns false only when the MediaStore insert yields null; every other path that finishes
     * returns true.
     */
    suspend fun saveToGallery2(
        context: Context,
        bitmap: Bitmap,
    ): Boolean {
        // The name joins decoded text with System.currentTimeMillis(), so two saves within the
        // same millisecond get the same name.
        val fileName = StringAppends.appendDecoded(
            byteArrayOf(), 88,
            StringBuilder().append(StringDecoder.decode(byteArrayOf(), 202)).append(System.currentTimeMillis())
        )

        // 保存相册
        val dirPath = if (StorageMode.usesPicturesDirectory()) {
            // StorageMode decides between a path under Pictures and one under DCIM.
            StringAppends.appendDecoded(
                byteArrayOf(), 156,
                StringBuilder().append(Environment.DIRECTORY_PICTURES).append(File.separator)
            )
        } else {
            // 默认路径
            var rootPath = Environment.DIRECTORY_DCIM
            val externalRootDir = File(Environment.getExternalStorageDirectory().absolutePath, rootPath)
            rootPath = Environment.DIRECTORY_DCIM
            if (externalRootDir.exists()) {
                // 选用 DCIM 下已存在的子目录
                if (File(externalRootDir, StringDecoder.decode(byteArrayOf(), 85)).exists()) {
                    // The first existing candidate wins; if neither exists, rootPath keeps
                    // DIRECTORY_DCIM and is appended after DCIM and a separator.
                    rootPath = StringCodec.decode(byteArrayOf(), 114)
                } else if (File(externalRootDir, StringDecoder.decode(byteArrayOf(), 103)).exists()) {
                    rootPath = StringDecoder.decode(byteArrayOf(), 251)
                }
            }
            Environment.DIRECTORY_DCIM + File.separator + rootPath
        }
        val relativeDirFile = File(Environment.getExternalStorageDirectory().absolutePath, dirPath)

        // The result of mkdirs is ignored; if the folder is still missing, the pre-Q
        // FileOutputStream throws and the exception leaves this function.
        if (!relativeDirFile.exists()) {
            relativeDirFile.mkdirs()
        }

        val imageFile = File(relativeDirFile, fileName)
        // 记录下路径
        LogHelper2.logger.log(StringCodec.decode(byteArrayOf(), 117) + imageFile)

        // Only the writing is moved to the IO dispatcher; the path work and mkdirs above run on
        // the caller's dispatcher.
        return withContext(Dispatchers.IO) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                LogHelper2.logger.log(StringDecoder.decode(byteArrayOf(), 53) + imageFile)
                // On this branch imageFile is the real target, and an existing file with that name
                // is overwritten.
                FileOutputStream(imageFile).use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
                // 广播该文件的 Uri
                val fileIntent = Intent(StringDecoder.decode(byteArrayOf(), 72), Uri.fromFile(imageFile))
                // Announces the new file's Uri under a decoded action.
                context.sendBroadcast(fileIntent)
                true
            } else {
                //设置图片参数
                val values = ContentValues().apply {
                    // From Q on, the MediaStore row rather than imageFile decides where the image
                    // lands, and fileName is stored under one of these decoded keys.
                    put(StringDecoder.decode(byteArrayOf(), 220), StringDecoder.decode(byteArrayOf(), 190))
                    put(StringCodec.decode(byteArrayOf(), 96), fileName)
                    put(StringCodec.decode(byteArrayOf(), 242), StringCodec.decode(byteArrayOf(), 6))
                    put(StringDecoder.decode(byteArrayOf(), 162), StringDecoder.decode(byteArrayOf(), 9))
                    put(StringCodec.decode(byteArrayOf(), 229), StringDecoder.decode(byteArrayOf(), 37))
                }
                // 插入媒体库
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    ?: return@withContext false

                // 写入图片数据
                context.contentResolver.openOutputStream(uri).use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
                true
            }
        }
    }

    /**
     * A null bitmap skips compression, so the result is the encoding of zero bytes; Base64.DEFAULT
     * wraps lines in the output.
     */
    fun bitmapToBase64(bitmap: Bitmap?): String {
        return ByteArrayOutputStream().use { baos ->
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            }
            baos.flush()

            val bitmapBytes = baos.toByteArray()
            Base64.encodeToString(bitmapBytes, Base64.DEFAULT)
        }
    }

}
