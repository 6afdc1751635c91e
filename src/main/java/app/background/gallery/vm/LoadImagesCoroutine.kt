/*
 * Publishes queried images to the view model and, on the first call, registers a media store
 * observer that reloads them on changes.
 */
package app.background.gallery.vm

import android.content.ContentResolver
import android.os.Handler
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import app.android.Components
import kotlinx.coroutines.launch

class LoadImagesCoroutine(private val viewModel: GalleryViewModel){

    /**
     * Each call re-queries and replaces the whole published value.
     */
    suspend fun loadImages() {
        val data = viewModel.queryImages()
        viewModel.imagesData.value = data
        // Keeps observer-triggered reloads from registering another observer.
        if (viewModel.imageObserver == null) {
            val appComponent = Components.baseAppComponent
            val contentResolver: ContentResolver = appComponent.context.contentResolver
            val queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val isNotifyForDescendants = true
            // Reload the images whenever the media store reports a change
            val observer = ContentChangeObserver({ selfChange ->
                viewModel.viewModelScope.launch {
                    loadImages()
                }
            }, Handler())
            // True also reports changes to individual image URIs beneath the collection URI.
            contentResolver.registerContentObserver(queryUri, isNotifyForDescendants, observer)
            // Recorded so later calls skip registration.
            viewModel.imageObserver = observer
        }
    }

}
