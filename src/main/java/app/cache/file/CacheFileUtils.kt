/*
 * Provides file helpers for cache storage. They pick the external cache directory with an internal
 * fallback, delete files and directory trees, turn paths into File objects and hex-encode a digest
 * of a string. Both delete overloads lead to deleteRecursively when the target is a directory.
 */
package app.cache.file

import android.content.Context
import app.util.cipher.StringCipher
import app.util.codec.StringDecoder
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object CacheFileUtils {

    fun externalCacheDir(context: Context): File {
        // externalCacheDir is null when shared storage is unavailable, hence the fallback to the
        // internal cacheDir.
        return context.externalCacheDir ?: context.cacheDir
    }

    /**
     * A missing file counts as deleted, while a non-directory returns false and is left in place.
     * Children are removed depth-first, and the first failure stops the walk, leaving later
     * entries behind.
     */
    fun deleteRecursively(file: File?): Boolean {
        when {
            !file!!.exists() -> return true
            !file.isDirectory -> return false
            else -> file.listFiles()?.takeIf { it.isNotEmpty() }?.forEach { childFile ->
                when {
                    childFile.isFile -> if (!childFile.delete()) {
                        return false
                    }
                    childFile.isDirectory -> if (!deleteRecursively(childFile)) {
                        return false
                    }
                }
            }
        }

        // The directory itself is removed last, after its children.
        return file.delete()
    }

    /**
     * Empty input is returned as is, and any caught failure also returns src unchanged. The
     * algorithm name comes from a decrypted string.
     */
    fun md5(src: String): String {
        if (src.isEmpty()) {
            return src
        }
        try {
            val messageDigest: MessageDigest = MessageDigest.getInstance(StringCipher.decrypt(byteArrayOf(), 68))
            val digest: ByteArray = messageDigest.digest(src.toByteArray())
            val sb = StringBuffer()
            for (b in digest) {
                // Masking maps signed bytes to 0..255 before hex conversion, so -1 gives "ff". A
                // value like 10 gives the single digit "a", which then receives a decoded prefix.
                var hex: String = (b.toInt() and 0xFF).toString(16)
                if (hex.length == 1) {
                    hex = StringDecoder.decode(byteArrayOf(), 64) + hex
                }
                sb.append(hex)
            }
            return sb.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return src
    }

    fun toFile(path: String?): File? {
        // Null and empty paths both yield null, which delete treats as failure.
        return if (path?.isNotEmpty() == true) File(path) else null
    }

    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    fun delete(file: File?): Boolean {
        if (file == null) return false
        // A non-existent path counts as deleted, and something that exists but is neither a file
        // nor a directory returns false.
        return if (file.isDirectory) deleteRecursively(file)
        else !file.exists() || file.isFile && file.delete()
    }
}
