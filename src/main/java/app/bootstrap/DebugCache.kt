/*
 * Answers whether a marker file exists in the app's files folder, caching the first answer it
 * finds with a context.
 */
package app.bootstrap

import android.content.Context
import java.io.File
import java.util.concurrent.Callable

/**
 * The debug marker: a file named by the app in its external files folder turns on debug
 * behaviour (router debug mode, logs). [forceCheck] makes the check look at the file each time.
 */
object DebugCache {
    private const val MARKER = "debug.marker"

    @JvmStatic
    var contextProvider: Callable<out Context>? = null

    @JvmStatic
    var forceCheck: Boolean = false

    private var cached: Boolean? = null

    val instance: DebugCache
        get() = this

    @JvmStatic
    fun hasMarker(): Boolean {
        // With forceCheck on, the file is checked again, and the new answer also replaces the
        // cache for later calls made without forceCheck.
        if (!forceCheck) cached?.let { return it }
        // Without a provider, the false answer is not cached, so a later call made after the
        // provider is set checks the file.
        val context = contextProvider?.call() ?: return false
        // Falls back to internal storage when external storage is unavailable.
        val dir = context.getExternalFilesDir(null) ?: context.filesDir
        return File(dir, MARKER).exists().also { cached = it }
    }
}
