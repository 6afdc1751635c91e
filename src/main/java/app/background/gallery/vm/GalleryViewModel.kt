/*
 * Queries the device's external image store on the IO dispatcher, keeps rows whose size is at
 * least 1000 and whose path exists on disk, and wraps each path in an Options item. The kept list
 * is grouped into folders by parent directory name, after a first group holding every image, and
 * published through foldersData. The returned list and that first group carry a placeholder item
 * every nine images. onCleared unregisters imageObserver if one is held.
 */
package app.background.gallery.vm

import android.content.ContentUris
import android.database.ContentObserver
import android.provider.MediaStore
import app.base.ui.BaseViewModel
import app.android.Components
import app.file.Logger
import app.model2.ItemGroup
import app.model2.Options
import app.util.codec.decryptBase64
import app.util.collections.elementFromEnd
import common.observable.ObservableSource
import core.strings.StringDecoder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalleryViewModel : BaseViewModel() {

    /**
     * onCleared unregisters whatever instance this holds, so it has to be the same observer that
     * was registered with the content resolver.
     */
    var imageObserver: ContentObserver? = null
    val imagesData = ObservableSource<List<Options>>()
    /**
     * Set only when at least one image passes the filters; with none, it keeps its previous value.
     */
    val foldersData = ObservableSource<List<ItemGroup>>()

    suspend fun queryImages(): List<Options> {
        val images = mutableListOf<Options>()

        withContext(Dispatchers.IO) {
            val projection = arrayOf<String>()

            // The parsed cutoff is turned from milliseconds into whole seconds and passed as text
            // in the first selection argument; a null parse result becomes "0".
            val dateSelectionArg = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 141)).let {
                TimeUnit.MILLISECONDS.toSeconds(it.parse("")?.time ?: 0L).toString()
            }

            // 🎯 Selection ve Args
            val decryptedSelection = decryptBase64(byteArrayOf(), 116)

            // Arguments fill the selection's placeholders in order, so the date must stay first.
            val selectionArgs = arrayOf(
                dateSelectionArg,
                decryptBase64(byteArrayOf(), 20)
            )
            // 📊 Sıralama
            val sortOrder = decryptBase64(byteArrayOf(), 155)

            val contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            val context = Components.baseAppComponent.context
            context.contentResolver.query(
                contentUri,
                projection,
                decryptedSelection,
                selectionArgs,
                sortOrder
            )?.use { cursor ->

                val idCol = cursor.getColumnIndexOrThrow(decryptBase64(byteArrayOf(), 153))
                val dateCol = cursor.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 149))
                val mimeCol = cursor.getColumnIndexOrThrow(decryptBase64(byteArrayOf(), 98))
                val pathCol = cursor.getColumnIndexOrThrow(decryptBase64(byteArrayOf(), 22))
                val sizeCol = cursor.getColumnIndexOrThrow(decryptBase64(byteArrayOf(), 83))

                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idCol)
                    val dateSeconds = cursor.getLong(dateCol)
                    val dateMillis = TimeUnit.SECONDS.toMillis(dateSeconds)
                    val dateAdded = Date(dateMillis)
                    val mimeType = cursor.getString(mimeCol)
                    val contentUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
                    )

                    // Skip rows whose value is missing or below 1000
                    val size = cursor.getString(sizeCol)
                    // Size is read as text and parsed, so "999" is skipped and "1000" kept;
                    // non-numeric text would make toLong throw and end the whole query.
                    if (size == null || size.isEmpty() || size.toLong() < 1000) continue

                    // Path filtresi
                    val pathStr = cursor.getString(pathCol)
                    if (pathStr.isNullOrEmpty()) continue

                    val file = File(pathStr)
                    // Drops rows whose path is no longer present on disk, so every kept label
                    // points to an existing file.
                    if (!file.exists()) continue  // Dosya yoksa atla

                    val model = Options().apply { label = pathStr }

                    images.add(model)
                }
            }
        }

        if (images.size > 0) {
            val folderList = mutableListOf<ItemGroup>()
            // Built before any folder group so the all-images group always sits at index 0; only
            // this group and the returned list get placeholders.
            folderList.add(ItemGroup(decryptBase64(byteArrayOf(), 108), insertAdSlots(images)))

            for (options in images) {
                val path = options.label
                val folderName = if (!path.isNullOrEmpty()) {
                    val parts = path.split(File.separator)
                    // Paths with fewer than two parts get an empty name and join no folder group,
                    // only the first one.
                    if (parts.size >= 2) parts.elementFromEnd(2) else ""
                } else ""

                // Group each image under its parent folder name
                if (folderName.isNotEmpty()) {
                    // A linear search by title, so folders appear in the order their first image
                    // was met; new groups use mutableListOf, which keeps the cast below valid.
                    val folder = folderList.firstOrNull { it.title == folderName }
                        ?: ItemGroup(folderName, mutableListOf()).also { folderList.add(it) }
                    (folder.items as MutableList<Options>).add(options)
                }
            }

            foldersData.setValue(folderList)
        }


        // Logs the count of kept images, before any placeholders are added.
        Logger.log(decryptBase64(byteArrayOf(), 62) + images.size + StringDecoder.decode(byteArrayOf(), 239))

        // A second call builds a fresh list, separate from the one held by the first group.
        return insertAdSlots(images)
    }


    /** Loads the device pictures, and again whenever the media store changes. */
    fun loadImages() = launchOn(Dispatchers.Main) { LoadImagesCoroutine(this@GalleryViewModel).loadImages() }

    /**
     * Adds an itemType 2 placeholder before every ninth image. For 20 images, placeholders go
     * before indices 9 and 18, giving 22 items; 9 images get none. An empty input returns the same
     * instance, any other input a new list.
     */
    fun insertAdSlots(images: MutableList<Options>): MutableList<Options> {
        if (images.isEmpty()) return images

        val totalItems = images.size
        val result = mutableListOf<Options>()


        for (i in 0 until totalItems ) {
            if (i > 0 && i % 9 == 0) result.add(Options(itemType = 2))
            result.add(images[i])
        }

        return result
    }

    /**
     * Unregistering here stops the content resolver from calling back into a view model that is
     * gone.
     */
    public override fun onCleared() {
        val currentObserver = imageObserver
        if (currentObserver != null) {
            val appContext = Components.baseAppComponent.context

            appContext.contentResolver.unregisterContentObserver(currentObserver)
        }
    }
}
