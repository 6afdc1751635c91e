/*
 * Retrofit endpoints that each send one query value and suspend until the wrapped config list
 * arrives.
 */
package app.net.http

import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigApi {
    @GET("wallCfg/v1")
    suspend fun fetchWallConfig(@Query("value") value: String): ApiResponse<ImageListResponse>

    @GET("imgCfg/v1")
    suspend fun fetchImageConfig(@Query("value") value: String): ApiResponse<ModelListResponse>
}
