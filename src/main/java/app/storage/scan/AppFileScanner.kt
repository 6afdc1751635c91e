/*
 * Finds files under external storage whose names end with a given suffix and turns each one into a
 * SceneItem. scanApks starts collectFiles at the storage root with a NameFileFilter. The filter
 * lets directories through so the walk can descend. For each match, ApkInfoReader supplies the
 * label, icon and package name, and the file supplies its path, modification time and size.
 */
package app.storage.scan

import android.content.Context
import android.os.Environment
import app.android.ApkInfoReader
import app.android.FileSizeFormatter
import app.android.Components
import app.cleaner.MessageLogger
import app.lex.token.SceneItem
import app.util.codec.decryptBase64
import core.text.StringDecoder
import java.io.File
import java.io.FileFilter

object AppFileScanner {
    init {
        // The decoded value is not used.
        StringDecoder.decode(byteArrayOf(), 216)
    }

    /**
     * Walks depth-first and appends each regular file it reaches to list. A null or missing start
     * adds nothing, and list must be non-null once a file is reached. A directory whose listing
     * returns null is skipped.
     */
    fun collectFiles(list: MutableList<File>?, file: File?, fileFilter: FileFilter?) {
        if (file == null || !file.exists()) {
            return
        }
        if (file.isFile) {
            list!!.add(file)
            return
        }
        val listFiles = file.listFiles(fileFilter)
        if (listFiles != null) {
            for (file2 in listFiles) {
                collectFiles(list, file2, fileFilter)
            }
        }
    }

    fun scanApks(): List<SceneItem> {
        val arrayList = ArrayList<File>()
        var str: String
        str = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            Environment.getExternalStorageDirectory().absolutePath
        } else {
            ""
        }
        collectFiles(arrayList, File(str), NameFileFilter(decryptBase64(byteArrayOf(), 185)))
        // The list is sized to the match count, and it gets one SceneItem per matched file in walk
        // order.
        val arrayList2 = ArrayList<SceneItem>(arrayList.size)
        for (file in arrayList) {
            MessageLogger.logEntry(
                decryptBase64(byteArrayOf(), 194),
                decryptBase64(byteArrayOf(), 20) + file.path
            )
            val file2 = file.path
            val appComponent = Components.baseAppComponent
            val context = appComponent.application()
            // If this lookup returns null, the label is left empty. The icon and package lookups
            // below fall back to null and an empty string in the same way.
            val resolveAppInfo = ApkInfoReader.getApkInfo(context, file2)
            val str2 = if (resolveAppInfo != null) context.packageManager.getApplicationLabel(resolveAppInfo).toString() else ""
            val iconComponent = Components.baseAppComponent
            val iconContext = iconComponent.application()
            val iconInfo = ApkInfoReader.getApkInfo(iconContext, file2)
            val icon = if (iconInfo != null) iconContext.packageManager.getApplicationIcon(iconInfo) else null
            val appComponent2 = Components.baseAppComponent
            val application = appComponent2.application()
            val parsedInfo = ApkInfoReader.getApkInfo(application, file2)
            val pkg = parsedInfo?.packageName ?: ""
            arrayList2.add(
                SceneItem(str2, pkg, file2, file.lastModified(), icon, file.length(), FileSizeFormatter.format(file.length()))
            )
        }
        return arrayList2
    }

    class NameFileFilter(@JvmField val str: String) : FileFilter {
        override fun accept(file: File?): Boolean {
            if (file == null) {
                return false
            }
            // Directories pass whatever their name, so collectFiles keeps descending. Files match
            // by suffix ignoring case, so with suffix ".x" both a.x and A.X pass.
            return if (file.isDirectory) {
                true
            } else file.name.endsWith(str, true)
        }
    }

    fun delete(context: Context, path: String) {

    }
}
