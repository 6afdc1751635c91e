package app.camera.permission

import android.app.Application
import android.database.ContentObserver
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.home.adapter.TitleItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The device's pictures, newest first, as picker items holding their paths; reloaded when the media store changes. */
class PhotoViewModel(application: Application) : AndroidViewModel(application) {

    val images = MutableLiveData<MutableList<TitleItem>>()

    var observer: ContentObserver? = null

    fun loadImages() {
        viewModelScope.launch { loadImagesBody() }
    }

    suspend fun queryImages(): MutableList<TitleItem> = withContext(Dispatchers.IO) {
        val items = mutableListOf<TitleItem>()
        getApplication<Application>().contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media.DATA),
            null,
            null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            val pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            while (cursor.moveToNext()) {
                cursor.getString(pathColumn)?.let { items.add(TitleItem(it)) }
            }
        }
        items
    }

    override fun onCleared() {
        observer?.let { getApplication<Application>().contentResolver.unregisterContentObserver(it) }
    }
}
