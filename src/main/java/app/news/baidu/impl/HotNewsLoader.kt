/*
 * Fetches one page of hot-news entries. It reads the current config from Navigator and takes the
 * app id from it, then passes the page, id and cursor to CpuAdLoader and returns that loader's
 * result.
 */
package app.news.baidu.impl

import app.catalog.model.CpuResponse as CodedValue
import app.ui.components.SessionInfo
import app.navigation.Navigator
import app.util.codec.text.impl.TextCipher
import lib.strings.StringDecoder

class HotNewsLoader(
    private val cpuAdLoader: CpuAdLoader,
    private val page: Int,
    private val cursor: String
) {
    // Loads one page of hot news for the configured app id; every missing piece ends in an error value.
    suspend fun loadHotNews(): CodedValue<List<SessionInfo>> {
        val config = Navigator.instance.current
            ?: return CodedValue.parameterError(StringDecoder.decode(byteArrayOf(), 62))
        val appIdHolder = config.appIdHolder
            ?: return CodedValue.parameterError(TextCipher.decrypt(byteArrayOf(), 94))
        val appId = appIdHolder.appId
        // Null and empty ids are both rejected here, before any load call is made.
        if (appId.isNullOrEmpty()) {
            return CodedValue.parameterError(StringDecoder.decode(byteArrayOf(), 131))
        }

        val nativeConfig = CpuAdLoader.ALTERNATE_CHANNEL

        // Requests 15 entries for the given page and cursor, using the ALTERNATE_CHANNEL config.
        val result = cpuAdLoader.loadAds(page, appId, nativeConfig, 15, cursor)

        // A null from loadAds becomes a parameterError instead of being returned to the caller.
        return result ?: CodedValue.parameterError(StringDecoder.decode(byteArrayOf(), 72))
    }
}
