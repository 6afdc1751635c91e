package app.appconfig.manager

import androidx.lifecycle.MutableLiveData as ObservableSourceOf

import app.cache.model.ApiResponse
import app.cache.model.SyncTask
import app.config.bean.ActionRecord
import app.config.bean.RemoteConfig

/** Where the remote config comes from: the cached copy or the config server. */
interface AppConfigRepository {
    suspend fun getItems(): ApiResponse<RemoteConfig>?
    suspend fun queryItems(): ApiResponse<RemoteConfig>
    suspend fun storeConfig(data: ApiResponse<RemoteConfig>): Boolean
    suspend fun saveItems(): ApiResponse<List<SyncTask>>
    suspend fun clearUserInfo(): ApiResponse<ActionRecord>?
    suspend fun getUserInfo(): ApiResponse<ActionRecord>
    suspend fun storeAutoConfig(data: ApiResponse<ActionRecord>): Boolean
}

internal fun <T> ObservableSourceOf<T>.peekValue(): T? = value

internal fun <T> ObservableSourceOf<T>.updateValue(data: T?) {
    value = data
}
