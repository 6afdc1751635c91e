package app.net.http.repository

import app.net.http.ConfigApi
import app.net.http.NetworkModule
import app.signing.Signer

class ImageNetDataRepository {
    private val apiService: Lazy<ConfigApi> =
        lazy {
            NetworkModule.instance.value.services.value.create(ConfigApi::class.java)
        }


    suspend fun getWallpaperDataFromNet() =
        Signer.sign(Signer.buildParams()).let { apiService.value.fetchWallConfig(it).data }

    suspend fun getImageDataFromNet() =
        Signer.sign(Signer.buildParams()).let { apiService.value.fetchImageConfig(it).data }
}
