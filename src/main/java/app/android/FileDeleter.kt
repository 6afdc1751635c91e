/*
 * Deletion returns false both when the path is missing and when the delete fails; sizes are
 * formatted through Android's Formatter with the app context.
 */
package app.android

import android.text.format.Formatter
import app.android.Components
import java.io.File

/** Deletes files of the cleaners and formats the sizes they freed. */
object FileDeleter {

    @JvmStatic
    fun delete(path: String): Boolean {
        val file = File(path)
        return file.exists() && file.delete()
    }

    @JvmStatic
    fun formatSize(size: Long): String = Formatter.formatFileSize(Components.baseAppComponent.context, size)
}
