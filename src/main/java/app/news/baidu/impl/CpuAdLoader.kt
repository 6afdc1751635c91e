/*
 * Loads content ads through the ad SDK's NativeCPUManager and hands the result back to a
 * suspending caller. loadAds builds the manager with a callback that resumes the coroutine, then
 * fills a CPUAdRequest with a user id kept in SharedPrefs, the list scene, optional keywords, one
 * extra pair and a landing-page font size taken from FontSettings. It sets a ten-second timeout
 * and starts the load as the last step. The two channel pairs are fixed values built once when the
 * object initialises.
 */
package app.news.baidu.impl

import app.ui.components.StringPair
import app.util.codec.decryptBase64
import common.text.StringDecoder
import kotlin.coroutines.suspendCoroutine

object CpuAdLoader {
    @JvmField
    val DEFAULT_CHANNEL = StringPair(StringDecoder.decode(byteArrayOf(), 193), decryptBase64(byteArrayOf(), 204))

    @JvmField
    val ALTERNATE_CHANNEL = StringPair(decryptBase64(byteArrayOf(), 5), decryptBase64(byteArrayOf(), 192))

    init {
        decryptBase64(byteArrayOf(), 58)
    }

    /**
     * Delegates to loadHotCoroutine, passing this object.
     */
    suspend fun loadHot() = loadHotCoroutine(this)

    /**
     * Suspends until the callback passed to the manager resumes the continuation; if that callback
     * never fires, the caller stays suspended.
     */
    suspend fun loadAds(
        count: Int,
        baiduNewsApi: String,
        list: app.ui.components.StringPair,
        cpu_list_id: Int,
        type: String?,
    ): app.catalog.model.CpuResponse<List<app.ui.components.SessionInfo>>? = suspendCoroutine { continuation ->
        val nativeCPUManager = com.baidu.mobads.sdk.api.NativeCPUManager(
            app.cache.file.AppContext.context,
            baiduNewsApi,
            app.ad.cpu.CpuAdHelper.CpuAdCallback(
                slotId = "",
                adHandle = list,
                resultCallback = ResumeCallback<Any>(continuation)
            )
        )

        val cpuAdRequest = com.baidu.mobads.sdk.api.CPUAdRequest.Builder()
        cpuAdRequest.setDownloadAppConfirmPolicy(1)

        // A stored empty string means no id exists yet, so a new one is made and saved.
        var userId = app.cache.file.SharedPrefs.getStringOrDefault(decryptBase64(byteArrayOf(), 6))
        if (userId == "") {
            // Takes a random UUID string, removes every occurrence of the decoded substring and
            // keeps only the first 16 characters.
            userId = java.util.UUID.randomUUID().toString().replace(
                oldValue = decryptBase64(byteArrayOf(), 75),
                newValue = "",
                ignoreCase = false
            ).substring(
                startIndex = 0,
                endIndex = 16
            )
            app.cache.file.SharedPrefs.putValue(
                key = decryptBase64(byteArrayOf(), 15),
                value = userId
            )
        }
        cpuAdRequest.setCustomUserId( userId)

        cpuAdRequest.setListScene(cpu_list_id)

        // Null and empty both skip keywords, so the request carries none.
        if (type != null && type != "") {
            cpuAdRequest.setKeyWords(type)
        }
        cpuAdRequest.addExtra(
            decryptBase64(byteArrayOf(), 9),
            decryptBase64(byteArrayOf(), 167)
        )


        app.level.viewmodel.LevelViewModel.getInstance()
        val settings = app.settings.FontSettings.current()
        // Level 0, 1 and 2 map to the three sizes; any other level, such as 3 or -1, falls back to
        // REGULAR.
        val lpFontSize: com.baidu.mobads.sdk.api.CpuLpFontSize = when (settings.level()) {
            0 -> com.baidu.mobads.sdk.api.CpuLpFontSize.REGULAR // 默认
            1 -> com.baidu.mobads.sdk.api.CpuLpFontSize.LARGE // 大号
            2 -> com.baidu.mobads.sdk.api.CpuLpFontSize.EXTRA_LARGE // 超大号
            else -> com.baidu.mobads.sdk.api.CpuLpFontSize.REGULAR
        }
        cpuAdRequest.setLpFontSize(lpFontSize);
        // Parameters must be set on the manager before loadAd below, which starts the request.
        nativeCPUManager.setRequestParameter(cpuAdRequest.build())

        nativeCPUManager.setRequestTimeoutMillis(10*1000)
        // The channel id comes from the pair's second string; a non-number such as "abc" falls
        // back to 1022.
        nativeCPUManager.loadAd(count, list.second.toIntOrNull() ?: 1022, true)
    }
}
