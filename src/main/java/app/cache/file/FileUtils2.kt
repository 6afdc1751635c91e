/*
 * Reads and writes whole text files by path, logging each call through CacheRoot. writeFile
 * creates missing parents and the file, then overwrites it with UTF-8 bytes and reports success as
 * a Boolean. readFile first decides whether the path exists, either as a plain file, through
 * CacheFileUtils.toFile, or on Android Q and later as a content URI. It then reads the plain file
 * in one pass and returns null on any failure.
 */
package app.cache.file

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import app.util.codec.decryptBase64
import lib.strings.StringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset

object FileUtils2 {
    init {
        StringDecoder.decode(byteArrayOf(), 4)
    }

    fun writeFile(filePath: String, content: String): Boolean {
        CacheRoot.info(
            decryptBase64(byteArrayOf(), 140),
            StringDecoder.decode(byteArrayOf(), 5) + filePath
        )
        // An empty path is logged and rejected before any file is touched.
        if (filePath.length == 0) {
            CacheRoot.debug(StringDecoder.decode(byteArrayOf(), 201), decryptBase64(byteArrayOf(), 87))
            return false
        }
        var file: File = File(filePath)
        if (!file.exists()) {
            val parentFile: File? = file.getParentFile()
            parentFile?.mkdirs()
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                return false
            }
        }
        var fOut: FileOutputStream
        try {
            // Passing false truncates existing content instead of appending.
            fOut = FileOutputStream(file, false)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return try {
            fOut.write(content.toByteArray(Charsets.UTF_8))
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            try {
                fOut.close()
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    fun readFile(filePath: String): String? {
        var readTextFileFD: AssetFileDescriptor?
        CacheRoot.info(
            StringDecoder.decode(byteArrayOf(), 120),
            decryptBase64(byteArrayOf(), 97) + filePath
        )
        // An empty path returns null rather than throwing.
        if (filePath.length == 0) {
            CacheRoot.debug(StringDecoder.decode(byteArrayOf(), 245), StringDecoder.decode(byteArrayOf(), 76))
            return null
        }
        var file: File = File(filePath)
        var applicationContext: Context = AppContext.context
        var exists: Boolean = file.exists()
        if (!exists) {
            var absolutePath: String = file.getAbsolutePath()
            // If the file mapped from the absolute path exists, the read below still opens the
            // original file.
            var localFile: File? = CacheFileUtils.toFile(absolutePath)
            if (localFile != null) {
                if (localFile.exists()) {
                    exists = true
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The path may be a content URI rather than a plain file
                    readTextFileFD = null
                    try {
                        var uri: Uri = Uri.parse(absolutePath)
                        var contentResolver: ContentResolver = applicationContext.getContentResolver()
                        readTextFileFD = contentResolver.openAssetFileDescriptor(uri, decryptBase64(byteArrayOf(), 129))
                    } catch (e: FileNotFoundException) {
                    }
                    if (readTextFileFD != null) {
                        exists = true
                        try {
                            readTextFileFD.close()
                        } catch (e: IOException) {
                        }
                    }
                }
            }
        }
        if (!exists) {
            CacheRoot.debug(decryptBase64(byteArrayOf(), 179), decryptBase64(byteArrayOf(), 232))
            return null
        }
        var stream: FileInputStream? = null
        try {
            stream = FileInputStream(file)
            // The buffer size comes from available(), and a single read fills it. For a 10-byte
            // file this means one 10-byte read.
            var buffer: ByteArray = ByteArray(stream.available())
            stream.read(buffer)
            // The charset name is decoded at runtime, so an unsupported name throws and the method
            // returns null.
            var text: String = String(buffer, Charset.forName(StringDecoder.decode(byteArrayOf(), 8)))
            return text
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            try {
                stream?.close()
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }
}
