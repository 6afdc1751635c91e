/*
 * Keeps two pieces of remote app state, a RemoteConfig response and an ActionRecord response, in
 * MutableLiveData and exposes them as read-only LiveData. requestConfig and requestAutoConfig
 * follow the same pattern: read the repository cache unless a refresh is forced, fall back to the
 * network, store successful network results with a timestamp in SharedPrefs, then publish on the
 * main thread. requestAppVersions always goes to the repository and calls sync() on each returned
 * item. The single shared instance comes from the companion's lazy property.
 */
package app.appconfig.manager

import androidx.lifecycle.LiveData
import app.config.bean.ActionRecord
import app.config.bean.RemoteConfig
import app.net.http.ApiResponse
import app.cache.net.AppConfigRepository
import app.cache.net.AppConfigImpl
import app.logging2.LogHelper2
import app.common.util.logging.ext.info
import app.cache.file.SharedPrefs
import app.util.codec.text.cipher.StringCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import support.text.StringDecoder

/** @noinspection DataFlowIssue*/
class AppConfigManager private constructor() {
    //对外暴露的LiveData
    private val mConfig = MutableLiveData<ApiResponse<RemoteConfig>>()
    /**
     * Read-only views for observers; only this class writes, through mConfig and mAppVersions.
     */
    internal val config: LiveData<ApiResponse<RemoteConfig>> = mConfig

    private val mAppVersions = MutableLiveData<ApiResponse<ActionRecord>>()
    internal val appVersions: LiveData<ApiResponse<ActionRecord>> = mAppVersions

    /**
     * Current snapshot values, read by the publish checks to see whether anything has been posted
     * yet.
     */
    internal val configValue: ApiResponse<RemoteConfig>? get() = mConfig.value
    internal val appVersionsValue: ApiResponse<ActionRecord>? get() = mAppVersions.value

    //私有仓库
    private val repository: AppConfigRepository by lazy { AppConfigImpl() }

    /**
     * 真正开始发起请求
     * @param isRefresh 是否跳过缓存
     * @return Boolean
     */
    suspend fun requestConfig(isRefresh: Boolean): Boolean {
        LogHelper2.info(StringDecoder.decode(byteArrayOf(), 101), StringDecoder.decode(byteArrayOf(), 24) + isRefresh)
        var data: ApiResponse<RemoteConfig>? = null
        var readCache = false
        //不需要强制刷新时，请求缓存
        if (!isRefresh) {
            data = repository.getItems()
            LogHelper2.info(StringCipher.decrypt(byteArrayOf(), 82), StringDecoder.decode(byteArrayOf(), 69) + data)
            // The network is skipped only when the cached response exists and reports success; a
            // null or failed cache result falls through.
            readCache = data?.isSuccess() == true
        }
        if (!readCache) {
            data = repository.queryItems()
            //网络请求成功后缓存，方便之后的请求直接采用该数据
            if (data.isSuccess()) {
                // 记录请求时间 毫秒
                SharedPrefs.putValue(StringCipher.decrypt(byteArrayOf(), 199), System.currentTimeMillis())
                // Runs only after a successful network call, so a failed response never replaces
                // the stored copy.
                val result = repository.storeConfig(data)
                LogHelper2.info(StringCipher.decrypt(byteArrayOf(), 191), StringCipher.decrypt(byteArrayOf(), 12) + result)
            }
        }
        // Publishes when nothing has been posted yet or the new data succeeded. For example, a
        // failed refresh after an earlier success leaves the old value in place, while a failure
        // on the first call is still posted.
        if (configValue == null || data?.isSuccess() == true) {
            //这里注意，LiveData赋值只能在主线程
            withContext(Dispatchers.Main) {
                mConfig.value = data
            }
        }
        LogHelper2.info(StringCipher.decrypt(byteArrayOf(), 26), StringCipher.decrypt(byteArrayOf(), 135) + data)
        // True whenever some response object was obtained, including an unsuccessful one, so it
        // does not signal success.
        return data != null
    }

    suspend fun requestAppVersions(): Boolean {
        LogHelper2.info(StringCipher.decrypt(byteArrayOf(), 25), StringDecoder.decode(byteArrayOf(), 90))
        var result = true
        // No cache step here; every call goes through repository.saveItems().
        val data = repository.saveItems()
        LogHelper2.info(StringCipher.decrypt(byteArrayOf(), 197), StringDecoder.decode(byteArrayOf(), 124) + data)
        if (!data.isSuccess()) {
            LogHelper2.info(StringCipher.decrypt(byteArrayOf(), 64), StringDecoder.decode(byteArrayOf(), 85))
            result = false
        } else {
            // forEach returns Unit, so the chain is non-null only when data.data is non-null and
            // non-empty. An empty or null list yields false even though the response succeeded.
            result = data.data?.takeIf { it.isNotEmpty() }?.forEach { it.sync() } != null
        }
        LogHelper2.info(StringDecoder.decode(byteArrayOf(), 3), StringDecoder.decode(byteArrayOf(), 104) + result)
        return result
    }

    /**
     * 请求自动配置
     * @param isRefresh Boolean
     * @return Boolean
     */
    suspend fun requestAutoConfig(isRefresh: Boolean): Boolean {
        LogHelper2.info(StringCipher.decrypt(byteArrayOf(), 189), StringDecoder.decode(byteArrayOf(), 49) + isRefresh)
        var data: ApiResponse<ActionRecord>? = null
        var readCache = false
        //不需要强制刷新时，请求缓存
        if (!isRefresh) {
            // Same cache-first flow as requestConfig, with the result of clearUserInfo treated as
            // the cached read.
            data = repository.clearUserInfo()
            LogHelper2.info(StringDecoder.decode(byteArrayOf(), 207), StringCipher.decrypt(byteArrayOf(), 24) + data?.code)
            readCache = data?.isSuccess() == true
        }
        if (!readCache) {
            data = repository.getUserInfo()
            //网络请求成功后缓存，方便之后的请求直接采用该数据
            if (data.isSuccess()) {
                //put time
                SharedPrefs.putValue(StringCipher.decrypt(byteArrayOf(), 42), System.currentTimeMillis())
                val result = repository.storeAutoConfig(data)
                LogHelper2.info(StringCipher.decrypt(byteArrayOf(), 74), StringDecoder.decode(byteArrayOf(), 174) + result)
            }
        }
        // Same publish rule as in requestConfig, applied to mAppVersions.
        if (appVersionsValue == null || data?.isSuccess() == true) {
            //这里注意，LiveData赋值只能在主线程
            withContext(Dispatchers.Main) {
                mAppVersions.value = data
            }
        }
        LogHelper2.info(StringDecoder.decode(byteArrayOf(), 57), StringDecoder.decode(byteArrayOf(), 211) + data)
        return data != null
    }

    //Companion, Singleton
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first accesses create a single
         * instance.
         */
        val instance: AppConfigManager by lazy {
            AppConfigManager()
        }

        init {
            //触发字符串解密，结果未使用
            StringCipher.decrypt(byteArrayOf(), 32)
        }
    }
}
