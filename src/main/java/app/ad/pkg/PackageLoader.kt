/*
 * Builds the list of cached ads for one package and hands it to a storage scanner. handleResult
 * loads the ad records for the loader's package from the database, decoding each caption and note
 * from Base64 first. If nothing comes back, it logs the fact, passes a blank item to the callback
 * and returns false. Otherwise it picks a scanner by Android version and groups the ads by
 * normalized title, each group led by an entry pointing at that title's cache directory. It then
 * passes the grouped map to the scanner. onAd and clear delete the files named by an item's
 * children.
 */
package app.ad.pkg

import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import app.ad.AdItemTitles
import app.ad.callback.AdCallback
import app.ad.model.AdItem
import app.android.Components
import app.cache.file.FileUtils
import app.cache.scan.AppCacheScanner
import app.cache.scan.DocumentScanner
import app.cache.scan.Scanner
import app.catalog.model.MenuItem
import app.db.access.DatabaseAccess
import app.value.text.TextResolver as AdItemPaths
import app.util.cipher.StringCipher
import app.util.codec.StringDecoder
import app.util.convert.TextConverter
import app.catalog.model.Action
import java.util.LinkedHashMap

class PackageLoader(
    packageName: String,
    name: String
) : AdCallback() {

    /**
     * Holds the scanner chosen by the most recent handleResult call. It stays null until a call
     * gets past the empty-result check.
     */
    var delegate: Scanner? = null
    /**
     * Read on each handleResult call. A null or empty value makes it return false without invoking
     * the callback.
     */
    var packageName: String? = packageName

    override fun handleResult(callback: Action<MenuItem>): Boolean {
        val packageName = this.packageName
        if (packageName.isNullOrEmpty()) {
            return false
        }

        // Only this one package is queried, so packageNames always holds a single element here.
        val packageNames = mutableListOf(packageName)
        val list = loadAds(packageNames)
        if (list.isNullOrEmpty()) {
            Log.e(
                StringCipher.decrypt(byteArrayOf(), 239) + this.packageName,
                StringCipher.decrypt(byteArrayOf(), 83)
            )
            // When there are no ads, the callback still receives a blank item with zero weight and
            // no children before false is returned.
            callback.accept(MenuItem(title = "", subtitle = "", icon = null, weight = 0L, children = null))
            return false
        }

        val delegate: Scanner = when {
            // API 30 (Android 11) and newer get DocumentScanner, while older releases use
            // AppCacheScanner.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> DocumentScanner()
            else -> AppCacheScanner()
        }
        this.delegate = delegate

        // Group the ads by package, each group headed by an entry for the package itself
        val itemsMap = LinkedHashMap<String, MutableList<AdItem>>()
        for (ad in list) {
            val titleOf = AdItemTitles.titleOf(ad)
            // Keys are normalized titles, so ads with null or blank titles all share the "" key.
            // LinkedHashMap keeps the groups in order of first appearance.
            val orPut = itemsMap.getOrPut(titleOf) {
                mutableListOf(
                    AdItem(
                        0L,
                        AdItemTitles.titleOf(ad),
                        ad.url,
                        1,
                        0,
                        StringDecoder.decode(byteArrayOf(), 201),
                        FileUtils.cacheDirPath(AdItemTitles.titleOf(ad)),
                        "",
                        1
                    )
                )
            }

            val dirPath = FileUtils.cacheDirPath(AdItemTitles.titleOf(ad))
            // An ad is appended only when its resolved path is null or lies outside its key's
            // cache directory. For example, with dirPath "/c/p", a path "/C/P/x" matches
            // case-insensitively and is skipped.
            if (AdItemPaths.resolve(ad)?.startsWith(dirPath, ignoreCase = true) != true) {
                orPut.add(ad)
            }
        }

        // If no ad title matched the package name, the package still gets a group. Its header
        // carries the installed app label, or "" when the package is not found.
        for (packageName1 in packageNames) {
            if (itemsMap.containsKey(packageName1)) continue
            val context = Components.baseAppComponent.context()
            val application: CharSequence = try {
                val packageInfo = context.packageManager.getPackageInfo(packageName1, 0)
                packageInfo.applicationInfo!!.loadLabel(context.packageManager)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }

            itemsMap[packageName1] = mutableListOf(
                AdItem(
                    0L,
                    packageName1,
                    application.toString(),
                    1,
                    0,
                    StringDecoder.decode(byteArrayOf(), 189),
                    FileUtils.cacheDirPath(packageName1),
                    "",
                    1
                )
            )
        }

        // The scanner receives the whole map, the caller's callback and a literal 1. True is
        // returned once the map has been handed over.
        delegate.scan(itemsMap, callback, 1)
        return true
    }

    /**
     * Returns null or an empty list when the database has nothing. On the returned objects,
     * caption and note are decoded from Base64 in place, and a decoded substring is stripped from
     * each.
     */
    private fun loadAds(packageNames: List<String>): List<AdItem>? {
        val list = DatabaseAccess.databaseLazy.value
            .holder.database.value.loadAds(packageNames)
        list?.forEach { ad ->
            val caption = ad.caption
            val note = ad.note
            if (!caption.isNullOrEmpty()) {
                ad.caption = TextConverter.convertFromBase64(caption)
                    .replace(StringDecoder.decode(byteArrayOf(), 52), "")
            }
            if (!note.isNullOrEmpty()) {
                ad.note = TextConverter.convertFromBase64(note)
                    .replace(StringDecoder.decode(byteArrayOf(), 251), "")
            }
        }
        // The logged count reads "null" when the query returned null.
        Log.i(
            StringCipher.decrypt(byteArrayOf(), 171) + packageName,
            StringDecoder.decode(byteArrayOf(), 114) + list?.size
        )
        return list
    }

    /**
     * An ad action is handled by clearing that item.
     */
    override fun onAd(ad: MenuItem): Boolean = clear(ad)

    override fun clear(item: MenuItem): Boolean {
        return try {
            // Each child's mimeType is used as a file path. Individual delete results are not
            // checked, so only a thrown exception produces false, and null children give true.
            item.children?.forEach { child ->
                FileUtils.delete(child.mimeType)
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 240)
    }
}
