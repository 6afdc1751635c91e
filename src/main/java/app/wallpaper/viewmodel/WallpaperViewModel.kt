/*
 * Starts fetching the wallpaper list on the IO dispatcher as soon as the view model is created. It
 * posts the same response to both wallpapers and filteredWallpapers.
 */
package app.wallpaper.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import app.base.ui.BaseViewModel
import app.net.http.ImageListResponse
import app.net.http.repository.ImageNetDataRepository

class WallpaperViewModel : BaseViewModel() {
    /**
     * The repository is built on first access, which happens inside the coroutine started by the
     * first loadWallpapers call.
     */
    private val repository by lazy {
        ImageNetDataRepository()
    }

    val wallpapers = MutableLiveData<ImageListResponse>()
    val filteredWallpapers = MutableLiveData<ImageListResponse>()
    val categories = MutableLiveData<List<String>>()

    init {
        loadWallpapers()
    }

    fun loadWallpapers() {
        launchOn(Dispatchers.IO) {
            val response = repository.getWallpaperDataFromNet()
            // postValue is used because this block runs on an IO thread, where setting the value
            // directly would throw.
            wallpapers.postValue(response)
            filteredWallpapers.postValue(response)
        }
    }
}
