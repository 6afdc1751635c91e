/*
 * Declares three Retrofit GET endpoints, each sending one payload string in the "value" query
 * parameter and returning a Deferred ApiResponse that coroutine callers await.
 */
package app.signing

import kotlinx.coroutines.Deferred
import app.config.bean.ActionRecord
import app.config.bean.RemoteConfig
import app.net.http.ApiResponse
import app.cache.model.SyncTask
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {
    /**
     * The leading slash makes this path resolve from the host root, while the other two paths
     * resolve relative to the base URL's path.
     */
    @GET("/atActive/V1")
    fun checkActive(@Query("value") payload: String): Deferred<ApiResponse<ActionRecord>>

    @GET("appCfg/v32")
    fun getAppConfig(@Query("value") payload: String):
            Deferred<ApiResponse<RemoteConfig>>

    @GET("getAppVersions/V1")
    fun getAppVersions(@Query("value") payload: String):
            Deferred<ApiResponse<List<SyncTask>>>
}
