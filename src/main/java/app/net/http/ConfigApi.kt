package app.net.http

import retrofit2.http.GET as OOOO0O0
import retrofit2.http.Query as oo0O0_2

interface ConfigApi {
    @OOOO0O0("wallCfg/v1")
    suspend fun fetchWallConfig(@oo0O0_2("value") value: String): ApiResponse<ImageListResponse>

    @OOOO0O0("imgCfg/v1")
    suspend fun fetchImageConfig(@oo0O0_2("value") value: String): ApiResponse<ModelListResponse>
}
