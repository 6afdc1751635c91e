/*
 * Reads the remote config and values stored in ScenesUtils.mmkv, and stops at the first check that
 * fails. Otherwise it runs requestReport on the IO dispatcher and records a success in storage.
 * Every branch ends by setting ScenesUtils.fragment2 to false.
 */
package app.scenes

import app.config.bean.ConfigStore
import app.text.StringDecoder
import app.util.codec.decryptBase64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Sends the scenes report once, unless the remote config disables it, it was already sent
// or the attempt limit is reached; the in-progress flag is cleared on every exit.
val fetchScenes: suspend CoroutineScope.() -> Unit = fetch@{
    val cfg = ConfigStore.getRemoteConfig()
    // A missing config or cacheConfig counts as enabled.
    val enabled = cfg?.cacheConfig?.hasReport() ?: true
    if (!enabled) {
        ScenesUtils.logSink.log(decryptBase64(byteArrayOf(), 230))
        ScenesUtils.fragment2 = false
        return@fetch
    }
    val uid = ScenesUtils.mmkv.getBoolean(ScenesUtils.keyShown, false)
    if (uid) {
        ScenesUtils.fragment2 = false
        ScenesUtils.logSink.logInfo(StringDecoder.decode(byteArrayOf(), 25))
        return@fetch
    }
    // Reaching maxCount stops the run, for example a stored count of 3 with maxCount 3.
    val count = ScenesUtils.mmkv.getInt(ScenesUtils.keyCount, 0)
    if (count >= ScenesUtils.maxCount) {
        ScenesUtils.fragment2 = false
        ScenesUtils.logSink.logInfo(decryptBase64(byteArrayOf(), 126))
        return@fetch
    }
    val response = withContext(Dispatchers.IO) {
        ScenesUtils.requestReport()
    }
    // Only a non-null response with code 200 sets keyShown. Any other result leaves it unset, so
    // the next run tries again.
    if (response != null && response.code == 200) {
        ScenesUtils.logSink.logInfo(decryptBase64(byteArrayOf(), 146))
        ScenesUtils.mmkv.putBoolean(ScenesUtils.keyShown, true).commit()
    } else {
        ScenesUtils.logSink.logError(decryptBase64(byteArrayOf(), 73) + response)
    }
    ScenesUtils.fragment2 = false
}
