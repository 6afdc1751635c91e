/*
 * Builds cache directory paths and deletes files or directory trees: delete(String) goes through
 * toFile, and delete(File) sends directories to deleteRecursively, which empties them depth first.
 */
package app.cache.file

import android.os.Environment
import app.util.buffer.BuilderStringDecoder
import app.util.codec.StringCodec
import protect.strings.StringDecoder
import java.io.File

object FileUtils {

    fun cacheDirPath(name: String): String {
        // Appends two decoded segments and name, each followed by a separator, then hands the
        // builder to BuilderStringDecoder.build for the result.
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 205))
            .append(File.separatorChar)
            .append(StringCodec.decode(byteArrayOf(), 26))
            .append(File.separatorChar)
            .append(name)
            .append(File.separatorChar)
        return BuilderStringDecoder.build(byteArrayOf(), 35, builder)
    }

    fun toFile(path: String?): File? {
        // Null or empty paths give null, which delete(File) turns into false.
        return if (path?.isNotEmpty() == true) File(path) else null
    }

    fun getExternalDir() =
        if (Environment.getExternalStorageState().equals(StringCodec.decode(byteArrayOf(), 51))) {
            Environment.getExternalStorageDirectory().absolutePath
        } else {
            ""
        }

    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    fun deleteRecursively(file: File): Boolean {
        // A path that no longer exists counts as deleted.
        if (!file.exists()) return true

        if (!file.isDirectory) return false

        val files = file.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (f in files) {
                if (f.isFile) {
                    // Returns at the first failed child, so children deleted before it stay
                    // deleted.
                    if (!f.delete()) return false
                } else if (f.isDirectory) {
                    if (!deleteRecursively(f)) return false
                }
            }
        }
        return file.delete()
    }

    fun delete(file: File?): Boolean {
        if (file == null) return false
        if (file.isDirectory) return deleteRecursively(file)
        // True if the path is already gone or a regular file was deleted; any other existing entry
        // gives false.
        return !file.exists() || (file.isFile && file.delete())
    }

}
