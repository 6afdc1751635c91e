/*
 * Asks the given CpuAdLoader for ads only after finding a current navigator entry, its appIdHolder
 * and a non-empty appId. Each failed check, and a null loader result, yields a CodedValue built
 * with 1, a decoded message and null data.
 */
package app.news.baidu.impl

import app.navigation.Navigator
import app.ui.components.SessionInfo
import app.catalog.model.CpuResponse as CodedValue
import codec.text.StringDecoder

suspend fun loadHotCoroutine(source: CpuAdLoader): CodedValue<List<SessionInfo>>? {
    var catalog1 = Navigator.instance.current
    val result: CodedValue<List<SessionInfo>>? = if (catalog1 == null) {
        // Here 1 and 2 is 0, so the second decode call, with 128, is used; the other fallbacks
        // differ only in that number.
        CodedValue(1 and 1, if ((1 and 2) != 0) StringDecoder.decode(byteArrayOf(), 20) else StringDecoder.decode(byteArrayOf(), 128), null)
    } else {
        val holder = catalog1.appIdHolder
        if (holder == null) {
            CodedValue(1 and 1, if ((1 and 2) != 0) StringDecoder.decode(byteArrayOf(), 20) else StringDecoder.decode(byteArrayOf(), 137), null)
        } else {
            val appId = holder.appId
            if (appId.isNullOrEmpty()) {
                CodedValue(1 and 1, if ((1 and 2) != 0) StringDecoder.decode(byteArrayOf(), 20) else StringDecoder.decode(byteArrayOf(), 29), null)
            } else {
                source.loadAds(1, appId, CpuAdLoader.DEFAULT_CHANNEL, 19, null)
            }
        }
    }
    // A missing result from the loader is reported as an error value.
    return result ?: CodedValue(1 and 1, if ((1 and 2) != 0) StringDecoder.decode(byteArrayOf(), 20) else StringDecoder.decode(byteArrayOf(), 33), null)
}
