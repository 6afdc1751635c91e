package app.wallpaper.viewmodel

import androidx.lifecycle.MutableLiveData as oOo000Oo
import kotlinx.coroutines.Dispatchers as o0OoO0OO
import app.base.ui.BaseViewModel
import app.net.http.ImageListResponse
import app.net.http.repository.ImageNetDataRepository

class WallpaperViewModel : BaseViewModel() {
    private val repository by lazy {
        ImageNetDataRepository()
    }

    val wallpapers = oOo000Oo<ImageListResponse>()
    val filteredWallpapers = oOo000Oo<ImageListResponse>()
    val categories = oOo000Oo<List<String>>()

    init {
        loadWallpapers()
    }

    fun loadWallpapers() {
        launchOn(o0OoO0OO.IO) {
            val response = repository.getWallpaperDataFromNet()
            wallpapers.postValue(response)
            filteredWallpapers.postValue(response)
        }
    }
}
