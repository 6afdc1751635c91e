/*
 * Walks document trees granted through the Storage Access Framework to gather, for each package,
 * the files found under the paths named by that package's ad items, then reports each package as a
 * MenuItem carrying its icon, total byte size and media list. The scan method drives a loop over
 * packages. For each one, scanMatchingFolder finds the top-level folder tied to the package,
 * scanTree descends toward the ad item paths, and collectFiles feeds a ResultCollector that keeps
 * the list and a running size. The active flag is checked at each level so a walk can stop early.
 */
package app.cache.scan

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.DocumentsContract
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import app.ad.model.AdItem
import app.android.Components
import app.catalog.model.BiAction
import app.catalog.model.MediaItem
import app.catalog.model.MenuItem
import app.util.codec.decryptBase64
import app.util.strings.BuilderStringDecoder
import app.value.text.TextResolver
import kotlin.jvm.internal.Ref
import app.catalog.model.Action
import shared.codec.StringDecoder

class DocumentScanner : ScanBase() {
    companion object {
        init {
            // Decoded once when the class is loaded
            StringDecoder.decode(byteArrayOf(), 249)
        }
    }

    /**
     * If skipScan is set, this call only clears it and returns, so one pending skip suppresses
     * exactly one scan; maxItem is passed through as the MenuItem's first argument.
     */
    override fun scan(map: Map<String, List<AdItem>>, adVM: Action<MenuItem>, maxItem: Int) {
        if (skipScan.get()) {
            skipScan.set(false)
            return
        }
        active.set(true)
        val globalStartTime = System.currentTimeMillis()
        map.forEach { (packageName, adItems) ->
            if (!active.get()) return
            val collectedMedia = mutableListOf<MediaItem>()
            // A shared LongRef lets ResultCollector add sizes that this loop later reads for the
            // log and the MenuItem.
            val totalSize = Ref.LongRef().apply { element = 0L }
            val packageStartTime = System.currentTimeMillis()

            val component = Components.baseAppComponent
            val context = component.context()
            val collector = ResultCollector(collectedMedia, totalSize)

            val prefs = context.getSharedPreferences(decryptBase64(byteArrayOf(), 72), Context.MODE_PRIVATE)
            val treeUriString = prefs.getString(decryptBase64(byteArrayOf(), 112), "")
            // With no stored string the walk is skipped, and the package is still reported with an
            // empty list and size zero.
            if (!treeUriString.isNullOrEmpty()) {
                try {
                    val wasPrefs = Components.baseAppComponent.context().getSharedPreferences(StringDecoder.decode(byteArrayOf(), 5), Context.MODE_PRIVATE)
                    val wasUri = Uri.parse(wasPrefs.getString(decryptBase64(byteArrayOf(), 253), ""))
                    // The !! throws when fromTreeUri returns null; the catch below logs it, and
                    // the package is reported without media.
                    val whatsAppDir = DocumentFile.fromTreeUri(context, wasUri)!!.uri
                    if (whatsAppDir != null) scanMatchingFolder(context, whatsAppDir, packageName, adItems, collector)
                } catch (e: Exception) {
                    Log.d(decryptBase64(byteArrayOf(), 153), decryptBase64(byteArrayOf(), 217) + e.message)
                }
            }

            val component1 = Components.baseAppComponent
            val context1 = component1.context()
            var packageIcon: Drawable? = null
            try {
                val packageInfo = context1.packageManager.getPackageInfo(packageName, 0)
                packageIcon = packageInfo.applicationInfo.loadIcon(context1.packageManager)
            } catch (e: PackageManager.NameNotFoundException) {
                // The icon stays null for a package that is not installed
            }

            val classifiedItems = mutableListOf<MediaItem>()
            val uniqueUris = mutableSetOf<Uri?>()
            // Set.add returns false for a URI already seen, so only the first item with each URI
            // is kept; totalSize was summed before this filter.
            classifiedItems.addAll(collectedMedia.filter { uniqueUris.add(it.uri) })
            val tag = StringDecoder.decode(byteArrayOf(), 238)
            val message = StringBuilder()
            BuilderStringDecoder.appendDecoded(byteArrayOf(), 195, message, packageName)
            Log.d(tag, message.append(StringDecoder.decode(byteArrayOf(), 136)).append(System.currentTimeMillis() - packageStartTime).append(StringDecoder.decode(byteArrayOf(), 132)).append(totalSize.element).toString())
            adVM.accept(MenuItem(maxItem, "", packageName, packageIcon, totalSize.element, null, classifiedItems))
        }
        Log.d(decryptBase64(byteArrayOf(), 59), decryptBase64(byteArrayOf(), 54) + (System.currentTimeMillis() - globalStartTime) + decryptBase64(byteArrayOf(), 193) + this)
    }

    fun scanMatchingFolder(context: Context, uri: Uri, packageName: String, adItems: List<AdItem>, collector: BiAction<String, MediaItem>) {
        DocumentFile.fromTreeUri(context, uri)!!.listFiles().forEach { child ->
            if (!active.get()) return
            if (child.isDirectory) {
                val id = DocumentsContract.getDocumentId(child.uri)
                // Files are ignored, and only a directory whose id equals the decoded prefix, a
                // slash and the package name is walked.
                if (id == "${StringDecoder.decode(byteArrayOf(), 245)}/${packageName}") {
                    scanTree(context, child.uri, packageName, adItems, collector)
                }
            }
        }
    }

    fun scanTree(context: Context, uri: Uri, packageName: String, adItems: List<AdItem>, collector: BiAction<String, MediaItem>) {
        try {
            DocumentFile.fromTreeUri(context, uri)!!.listFiles().forEach { child ->
                if (!active.get()) return
                val id = DocumentsContract.getDocumentId(child.uri)
                // Descend only into folders that lie on the path of some ad item
                val matchedAd = adItems.firstOrNull { toDocumentId(TextResolver.resolve(it)).startsWith(id) }
                if (matchedAd != null) {
                    // For example, with an item resolving to a/b/c, child a/b only prefixes it and
                    // is recursed, while a/b/c matches exactly and its files are collected.
                    if (id == toDocumentId(TextResolver.resolve(matchedAd))) {
                        val childUri = child.uri
                        System.currentTimeMillis()
                        DocumentFile.fromTreeUri(context, childUri)
                        collectFiles(context, childUri, packageName, matchedAd, collector)
                    } else {
                        scanTree(context, child.uri, packageName, adItems, collector)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure abandons the rest of this level only; the calling level continues with
            // its next child.
            Log.d(decryptBase64(byteArrayOf(), 36), decryptBase64(byteArrayOf(), 199) + e.message + "}")
        }
    }

    fun collectFiles(context: Context, uri: Uri, packageName: String, adItem: AdItem, collector: BiAction<String, MediaItem>) {
        if (!active.get()) return
        val doc = DocumentFile.fromTreeUri(context, uri)!!
        val children = doc.listFiles()
        // An empty folder is reported with width and height 7 and the folder's own length.
        if (doc.isDirectory && children.isEmpty()) {
            // An empty folder is reported as an item of its own
            collector.accept(packageName, buildItem(7, 7, packageName, adItem.format, doc.name, TextResolver.resolve(adItem) ?: "", doc.length(), uri))
        }
        val folderCount = children.filter { it.isDirectory }.size
        // Folders with more than 20 subfolders are not scanned
        if (folderCount > 20) return
        children.forEach { child ->
            val id = DocumentsContract.getDocumentId(child.uri)
            if (child.isFile) {
                // Width and height come from the ad item, with 0 when either is null; subfolders
                // recurse with the same ad item.
                collector.accept(packageName, buildItem(adItem.width ?: 0, adItem.height ?: 0, packageName, adItem.format, child.name, TextResolver.resolve(adItem) ?: "", child.length(), child.uri))
            } else {
                collectFiles(context, child.uri, packageName, adItem, collector)
            }
        }
    }

    fun toDocumentId(path: String?): String {
        val builder = StringBuilder()
        return BuilderStringDecoder.buildDecoded(byteArrayOf(), 51, builder, path)
    }

    /**
     * Ignores the key; each accepted item is appended and its sizeBytes added to the shared total.
     */
    class ResultCollector(private val list: MutableList<MediaItem>, private val totalSize: Ref.LongRef) : BiAction<String, MediaItem> {
        override fun accept(key: String, value: MediaItem) {
            list.add(value)
            totalSize.element += value.sizeBytes
        }
    }
}
