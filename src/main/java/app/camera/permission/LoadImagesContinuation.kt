/*
 * Queries the images, publishes them to the view model's live data, and on the first run registers
 * a media store observer that repeats the load on every change.
 */
package app.camera.permission

import android.os.Handler
import android.provider.MediaStore

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

suspend fun PhotoViewModel.loadImagesBody() {
    val ret = queryImages()
    images.postValue(ret)
    // Registration happens only while no observer is stored, so reloads triggered by the callback
    // do not register again.
    if (observer == null) {
        // Reload the images whenever the media store content changes
        observer = ChangeObserver({
            // Each change notification starts a new coroutine in viewModelScope.
            viewModelScope.launch {
                loadImagesBody()
            }
        }, Handler()).also {
            getApplication<android.app.Application>().contentResolver.registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                true,
                it
            )
        }
    }
}
