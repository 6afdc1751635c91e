package app.cache.net

import app.appconfig.manager.AppConfigRepository
import app.cache.file.SharedPrefs
import app.cache.model.ApiResponse
import app.cache.model.SyncTask
import app.config.bean.ActionRecord
import app.config.bean.RemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import support.text.StringDecoder

/** The remote config: cached as JSON in the app's prefs; the config server sits behind a hidden base URL, so a fresh copy is never fetched here. */
class AppConfigImpl : AppConfigRepository {
    private val gson = Gson()
    private val configKey = StringDecoder.decode(byteArrayOf(), 141)
    private val autoConfigKey = StringDecoder.decode(byteArrayOf(), 142)

    private fun <T> read(key: String, type: TypeToken<ApiResponse<T>>): ApiResponse<T>? {
        val json = SharedPrefs.getStringOrDefault(key)
        if (json.isEmpty()) return null
        return try {
            gson.fromJson<ApiResponse<T>>(json, type.type)
        } catch (e: Exception) {
            null
        }
    }

    private fun <T> unreachable(): ApiResponse<T> =
        ApiResponse(-1, null, null)

    override suspend fun getItems(): ApiResponse<RemoteConfig>? =
        read(configKey, object : TypeToken<ApiResponse<RemoteConfig>>() {})

    override suspend fun queryItems(): ApiResponse<RemoteConfig> = unreachable()

    override suspend fun storeConfig(data: ApiResponse<RemoteConfig>): Boolean {
        SharedPrefs.putValue(configKey, gson.toJson(data))
        return true
    }

    override suspend fun saveItems(): ApiResponse<List<SyncTask>> = unreachable()

    override suspend fun clearUserInfo(): ApiResponse<ActionRecord>? =
        read(autoConfigKey, object : TypeToken<ApiResponse<ActionRecord>>() {})

    override suspend fun getUserInfo(): ApiResponse<ActionRecord> = unreachable()

    override suspend fun storeAutoConfig(data: ApiResponse<ActionRecord>): Boolean {
        SharedPrefs.putValue(autoConfigKey, gson.toJson(data))
        return true
    }
}
