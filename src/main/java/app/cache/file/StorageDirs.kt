package app.cache.file

import android.os.Environment

/** The shared storage directories that the cache paths are built under. */
object StorageDirs {
    /** The external storage directory while it is mounted, else "". */
    fun getExternalDir(): String =
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            Environment.getExternalStorageDirectory()?.absolutePath ?: ""
        } else {
            ""
        }
}
