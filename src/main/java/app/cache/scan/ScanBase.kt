/*
 * Shared run flags and MediaItem construction for scanners.
 */
package app.cache.scan

import android.net.Uri
import app.catalog.model.MediaItem
import java.util.concurrent.atomic.AtomicBoolean

abstract class ScanBase : Scanner {
    val active = AtomicBoolean(true)
    val skipScan = AtomicBoolean(false)

    /**
     * A null mime or title becomes an empty string, and the field after mime is always 0.
     */
    fun buildItem(kind: Int, depth: Int, packageName: String, mime: String? = "", title: String? = "", path: String, size: Long, uri: Uri? = null): MediaItem {
        return MediaItem(packageName, kind, depth, title ?: "", mime ?: "", 0, size, path, uri = uri)
    }
}
