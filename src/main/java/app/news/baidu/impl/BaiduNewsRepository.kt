/*
 * Supplies news pages and channel lists from the Baidu content SDK behind the NewsDataSource
 * interface. fetchNewsPage first checks that the current Navigator config carries a Baidu app id.
 * It then turns the SDK's callback-based NativeCPUManager load into a suspend call on the IO
 * dispatcher, and fetchNewsCount reuses it with the fixed keyPair channel. Results come back as
 * CpuResponse, with code 0 for the channel list and code 1 on every failure path here. A shared
 * map of weak references, keyed by the channel's second value, caches item lists only while
 * Navigator.instance.animated is true.
 */
package app.news.baidu.impl

import app.ad.cpu.CpuAdHelper.CpuAdCallback
import app.cache.file.AppContext
import app.cache.file.SharedPrefs
import app.catalog.model.CpuResponse as CodedValue
import kotlinx.coroutines.Dispatchers
import app.navigation.Navigator
import app.news.data.source.NewsDataSource
import app.settings.FontSettings
import app.ui.components.StringPair
import app.util.codec.StringDecoder
import app.util.codec.decryptBase64
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext
import app.ui.components.SessionInfo

/**
 * 百度新闻数据仓库
 */
class BaiduNewsRepository : NewsDataSource {

    /**
     * Runs on every construction, so these SDK permission flags are set before any
     * NativeCPUManager in this class is built.
     */
    init {
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }

    override suspend fun fetchNewsPage(
        sourceId: String,
        channel: StringPair,
        offset: Int
    ): CodedValue<List<SessionInfo>> = withContext(Dispatchers.IO) {
        // The three guards run in order, and each one returns code 1 with its own message, so a
        // missing config is reported before a missing holder or an empty id.
        val config = Navigator.instance.current
        if (config == null) {
            return@withContext CodedValue(1, decryptBase64(ByteArray(0), 182))
        }
        val appIdHolder = config.appIdHolder
        if (appIdHolder == null) {
            return@withContext CodedValue(1, decryptBase64(ByteArray(0), 97))
        }
        val baiduAppId = appIdHolder.appId
        if (baiduAppId.isNullOrEmpty()) {
            return@withContext CodedValue(1, StringDecoder.decode(ByteArray(0), 211))
        }

        // The coroutine stays suspended until cont is resumed, and cont is handed only to
        // ResumeCallback inside the SDK callback. A null resume value falls through to the code 1
        // response after the block.
        suspendCoroutine<CodedValue<List<SessionInfo>>?> { cont ->
            val cpuManager = NativeCPUManager(
                AppContext.context,
                baiduAppId,
                CpuAdCallback(sourceId, channel, ResumeCallback<Any>(cont))
            )
            val requestBuilder = CPUAdRequest.Builder()
            requestBuilder.setDownloadAppConfirmPolicy(1)

            // 自定义用户ID
            var uid = SharedPrefs.getStringOrDefault(decryptBase64(ByteArray(0), 79))
            // The id is generated once and stored, so later requests reuse the same value while it
            // remains in SharedPrefs.
            if (uid.isNullOrEmpty()) {
                // A UUID's text is 36 characters. substring(0, 16) then needs at least 16 to
                // remain after the removal, and keeps only the first 16.
                uid = UUID.randomUUID().toString().replace(decryptBase64(ByteArray(0), 212), "")
                uid = uid.substring(0, 16)
                SharedPrefs.putValue(decryptBase64(ByteArray(0), 230), uid)
            }
            requestBuilder.setCustomUserId(uid)

            // 字体大小
            val fontLevel = FontSettings.current().level()
            // The font level maps to the landing page size, for example level 1 to LARGE. Any
            // level outside 0 to 2, such as 5 or -1, falls back to REGULAR.
            val fontSize = when (fontLevel) {
                0 -> CpuLpFontSize.REGULAR
                1 -> CpuLpFontSize.LARGE
                2 -> CpuLpFontSize.EXTRA_LARGE
                else -> CpuLpFontSize.REGULAR
            }
            requestBuilder.setLpFontSize(fontSize)

            cpuManager.setRequestParameter(requestBuilder.build())
            // The SDK request gives up after 10000 ms, which is 10 seconds.
            cpuManager.setRequestTimeoutMillis(10000)

            // The channel's second value is the numeric region. For example, "1001" loads region
            // 1001, while a non-numeric value like "abc" gives null and falls back to 1022.
            val adRegion = channel.second.toIntOrNull()
            cpuManager.loadAd(offset, adRegion ?: 1022, true)
        } ?: CodedValue(1, decryptBase64(ByteArray(0), 178))
    }

    /**
     * 获取本地缓存新闻
     */
    override suspend fun fetchNewsItems(sourceId: String, channel: StringPair): List<SessionInfo>? {
        if (!Navigator.instance.animated) return null
        // Because the cache holds weak references, this can return null even after saveNews
        // succeeded, once the list has been garbage collected.
        return newsCache[channel.second]?.get()
    }

    /**
     * 使用默认频道加载新闻
     */
    override suspend fun fetchNewsCount(sourceId: String, offset: Int): CodedValue<List<SessionInfo>> {
        // Loads the fixed keyPair channel, so the result depends only on the offset.
        return fetchNewsPage(sourceId, keyPair, offset)
    }

    /**
     * 按类型返回频道列表
     */
    override suspend fun fetchNewsIds(sourceId: String, offset: Int): CodedValue<List<StringPair>> {
        val result = mutableListOf<StringPair>()
        // Here offset selects a channel group. Any offset other than 0 or 2 yields an empty list,
        // yet the response still carries code 0.
        when (offset) {
            0 -> {
                result.add(StringPair(StringDecoder.decode(ByteArray(0), 1), decryptBase64(ByteArray(0), 207)))
                result.add(StringPair(decryptBase64(ByteArray(0), 186), StringDecoder.decode(ByteArray(0), 111)))
                result.add(StringPair(decryptBase64(ByteArray(0), 13), StringDecoder.decode(ByteArray(0), 180)))
                result.add(StringPair(StringDecoder.decode(ByteArray(0), 191), StringDecoder.decode(ByteArray(0), 9)))
                result.add(StringPair(StringDecoder.decode(ByteArray(0), 85), StringDecoder.decode(ByteArray(0), 2)))
                result.add(StringPair(StringDecoder.decode(ByteArray(0), 179), StringDecoder.decode(ByteArray(0), 169)))
                result.add(StringPair(StringDecoder.decode(ByteArray(0), 197), decryptBase64(ByteArray(0), 237)))
                result.add(StringPair(decryptBase64(ByteArray(0), 48), decryptBase64(ByteArray(0), 244)))
                result.add(StringPair(decryptBase64(ByteArray(0), 105), StringDecoder.decode(ByteArray(0), 36)))
                result.add(StringPair(decryptBase64(ByteArray(0), 126), StringDecoder.decode(ByteArray(0), 222)))
                result.add(StringPair(StringDecoder.decode(ByteArray(0), 93), StringDecoder.decode(ByteArray(0), 0)))
                result.add(StringPair(decryptBase64(ByteArray(0), 63), decryptBase64(ByteArray(0), 125)))
            }
            2 -> {
                result.add(StringPair(decryptBase64(ByteArray(0), 223), decryptBase64(ByteArray(0), 9)))
                result.add(StringPair(decryptBase64(ByteArray(0), 16), decryptBase64(ByteArray(0), 50)))
                result.add(StringPair(decryptBase64(ByteArray(0), 109), StringDecoder.decode(ByteArray(0), 147)))
                result.add(StringPair(StringDecoder.decode(ByteArray(0), 45), decryptBase64(ByteArray(0), 199)))
                result.add(StringPair(decryptBase64(ByteArray(0), 247), decryptBase64(ByteArray(0), 178)))
                result.add(StringPair(decryptBase64(ByteArray(0), 26), StringDecoder.decode(ByteArray(0), 140)))
                result.add(StringPair(StringDecoder.decode(ByteArray(0), 109), StringDecoder.decode(ByteArray(0), 195)))
                result.add(StringPair(StringDecoder.decode(ByteArray(0), 171), decryptBase64(ByteArray(0), 52)))
            }
        }
        return CodedValue(0, decryptBase64(ByteArray(0), 106), result)
    }

    /**
     * 保存新闻到缓存
     */
    override suspend fun saveNews(sourceId: String, channel: StringPair, items: List<SessionInfo>?): Boolean {
        val isDebug = Navigator.instance.animated
        var saved = false
        if (isDebug && items != null) {
            // A later save for the same channel's second value replaces the earlier reference.
            // Null items leave the cache untouched and return false.
            newsCache[channel.second] = WeakReference(items)
            saved = true
        }
        return saved
    }

    companion object {
        /**
         * Builds one shared repository on first access, and each later read returns that same
         * instance.
         */
        val repositoryLazy: Lazy<BaiduNewsRepository> = lazy { BaiduNewsRepository() }
        val keyPair = StringPair(decryptBase64(ByteArray(0), 16), decryptBase64(ByteArray(0), 41))
        val newsCache: HashMap<String, WeakReference<List<SessionInfo>>> = HashMap()
        init { decryptBase64(ByteArray(0), 193) }
    }
}
