/*
 * Resolves each package's AdItems to paths under the external directory, walks the directories
 * found there into MediaItems while summing their sizes, and reports one MenuItem per package.
 * Each MenuItem holds the first url, the installed icon, the total size and children reduced to
 * one per mime type. skipScan makes one call return early, and clearing active stops the loop
 * between packages.
 */
package app.cache.scan

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.Log
import app.ad.model.AdItem
import app.cache.file.FileUtils
import app.catalog.model.MediaItem
import app.catalog.model.MenuItem
import app.android.Components
import app.util.codec.decryptBase64
import app.value.text.TextResolver
import app.catalog.model.Action
import util.strings.StringDecoder
import java.io.File

class AppCacheScanner : ScanBase() {
    override fun scan(map: Map<String, List<AdItem>>, callback: Action<MenuItem>, depth: Int) {
        // A pending skip is used up here, so only this call is skipped and the next one runs.
        if (skipScan.get()) {
            skipScan.set(false)
            return
        }
        active.set(true)

        val dir =FileUtils.getExternalDir()
        // Without an external directory nothing is reported, not even for packages with no files.
        if (dir.isEmpty()) {
            Log.e(decryptBase64(byteArrayOf(), 169), StringDecoder.decode(byteArrayOf(), 255))
            return
        }

        for ((pkg, items) in map) {
            if (!active.get()) break

            val mediaList = mutableListOf<MediaItem>()
            var mainAction: String = ""
            var totalSize = 0L

            for (item in items) {
                // Keeps the first url that is non-null and non-empty; a null url leaves this
                // empty, so later items are tried.
                if (mainAction.isEmpty()) {
                    mainAction = item.url ?: ""
                }
                val destination = TextResolver.resolve(item)
                if (destination.isNullOrEmpty()) continue

                val file = File(dir, destination)
                // Missing targets are skipped, and existing plain files add nothing because
                // collectItems only walks directories.
                if (!file.exists()) continue

                collectItems(mediaList, file, pkg, item) { bytes ->
                    totalSize += bytes
                }
            }

            val context = Components.baseAppComponent.context()
            val appIcon: Drawable? = try {
                val info = context.packageManager.getPackageInfo(pkg, 0)
                info.applicationInfo.loadIcon(context.packageManager)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            // Keep only the first entry for each mime type
            val seenMimeTypes = mutableSetOf<String?>()
            val uniqueMediaList = mutableListOf<MediaItem>()
            for (item in mediaList) {
                // Set.add returns false on repeats, so mime types [a, b, a] keep the first two
                // entries; totalSize still counts the dropped ones.
                if (seenMimeTypes.add(item.mimeType)) {
                    uniqueMediaList.add(item)
                }
            }

            callback.accept(MenuItem(depth, mainAction, pkg, appIcon, totalSize, children = uniqueMediaList))
        }
    }

    fun collectItems(list: MutableList<MediaItem>, file: File, packageName: String, item: AdItem, callback: Action<Long>) {
        // Recurses depth-first, and each regular file's size goes through callback as the file is
        // added.
        if (file.isDirectory) {
            val children = file.listFiles() ?: emptyArray()
            // An empty or unreadable directory is reported as a single entry
            if (children.isEmpty()) {
                // A null result from listFiles also lands here; kind and depth are fixed at 7 and
                // the size is the directory's own length.
                list.add(buildItem(7, 7, packageName, item.format, file.name, file.path, file.length()))
                callback.accept(file.length())
            }

            for (child in children) {
                if (child.isDirectory) {
                    collectItems(list, child, packageName, item, callback)
                } else {
                    val size = child.length()
                    callback.accept(size)
                    // The item's width and height, 0 when null, fill the kind and depth slots of
                    // buildItem.
                    list.add(buildItem(item.width ?: 0, item.height ?: 0, packageName, item.format, child.name, child.path, size))
                }
            }
        }
    }

    companion object {
        init {
            decryptBase64(byteArrayOf(), 182)
        }
    }
}
