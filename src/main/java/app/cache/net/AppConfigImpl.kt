package app.cache.net

import app.cache.file.SharedPrefs
import app.cache.model.SyncTask
import app.config.bean.ActionRecord
import app.config.bean.RemoteConfig
import app.net.http.ApiResponse
import app.network.ApiClient
import app.signing.ApiService
import app.signing.Signer
import com.google.gson.reflect.TypeToken
import common.json.GsonHolder
import support.text.StringDecoder

/**
 * 远程配置: 服务器的回答存为 JSON; 请求参数经 [Signer] 签名
 */
class AppConfigImpl : AppConfigRepository {

    private val service: ApiService by lazy {
        ApiClient.createService(StringDecoder.decode(byteArrayOf(), 211), ApiService::class.java, null)
    }

    override suspend fun getItems(): ApiResponse<RemoteConfig>? =
        read(KEY_CONFIG, object : TypeToken<ApiResponse<RemoteConfig>>() {})

    override suspend fun queryItems(): ApiResponse<RemoteConfig> =
        request { service.getAppConfig(Signer.sign(Signer.buildParams().toMutableList())).await() }

    override fun storeConfig(data: ApiResponse<RemoteConfig>): Boolean = write(KEY_CONFIG, data)

    override suspend fun saveItems(): ApiResponse<List<SyncTask>> =
        request { service.getAppVersions(Signer.sign(Signer.buildParams().toMutableList())).await() }

    override suspend fun clearUserInfo(): ApiResponse<ActionRecord>? =
        read(KEY_ACTIVE, object : TypeToken<ApiResponse<ActionRecord>>() {})

    override suspend fun getUserInfo(): ApiResponse<ActionRecord> =
        request { service.checkActive(Signer.sign(Signer.buildParams().toMutableList())).await() }

    override fun storeAutoConfig(data: ApiResponse<ActionRecord>): Boolean = write(KEY_ACTIVE, data)

    /** 请求失败 (没有网络、没有签名设置、服务器不可达) 时回答一个失败码 */
    private suspend fun <T> request(call: suspend () -> ApiResponse<T>): ApiResponse<T> =
        try {
            call()
        } catch (e: Exception) {
            ApiResponse(CODE_FAILED, e.toString(), null)
        }

    private fun <T> read(key: String, type: TypeToken<ApiResponse<T>>): ApiResponse<T>? {
        val json = SharedPrefs.getStringOrDefault(key)
        if (json.isEmpty()) return null
        return try {
            GsonHolder.gson().fromJson(json, type.type)
        } catch (e: Exception) {
            null
        }
    }

    private fun write(key: String, data: ApiResponse<*>): Boolean =
        try {
            SharedPrefs.putValue(key, GsonHolder.gson().toJson(data))
            true
        } catch (e: Exception) {
            false
        }

    companion object {
        const val CODE_FAILED = -1
        private const val KEY_CONFIG = "app_config_cache"
        private const val KEY_ACTIVE = "app_active_cache"
    }
}
