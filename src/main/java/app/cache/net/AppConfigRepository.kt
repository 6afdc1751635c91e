package app.cache.net

import app.cache.model.SyncTask
import app.config.bean.ActionRecord
import app.config.bean.RemoteConfig
import app.net.http.ApiResponse

/**
 * 远程配置的来源: 本地缓存与服务器
 */
interface AppConfigRepository {
    /** 缓存的远程配置 */
    suspend fun getItems(): ApiResponse<RemoteConfig>?

    /** 向服务器请求远程配置 */
    suspend fun queryItems(): ApiResponse<RemoteConfig>

    fun storeConfig(data: ApiResponse<RemoteConfig>): Boolean

    /** 向服务器请求应用版本 */
    suspend fun saveItems(): ApiResponse<List<SyncTask>>

    /** 缓存的激活配置 */
    suspend fun clearUserInfo(): ApiResponse<ActionRecord>?

    /** 向服务器请求激活配置 */
    suspend fun getUserInfo(): ApiResponse<ActionRecord>

    fun storeAutoConfig(data: ApiResponse<ActionRecord>): Boolean
}
