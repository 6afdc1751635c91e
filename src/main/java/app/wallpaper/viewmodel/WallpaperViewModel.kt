package app.wallpaper.viewmodel

import OOO0OO.OooOoO.oOo000Oo
import OooOoO.oO0ooooo.o0OoO0OO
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

        launchOn(o0OoO0OO.oo00OooO) {
            val response = repository.getWallpaperDataFromNet()
            wallpapers.O00000(response)
            filteredWallpapers.O00000(response)
        }
    }
}
