/*
 * Holds the shared pieces for two gating checks: decoded text constants, a lazily built
 * count-limit store and a log sink. isDailyLimited asks the store whether today's show count is
 * used up. isHomeDelayPassed reads the remote poll delay and, when it is positive, checks the
 * account-state timestamp with ElapsedCheck.
 */
package app.scenes.trigger.ul.source

import app.bootstrap.AppSdk
import app.codec.text.impl.StringCodec
import app.config.bean.ConfigStore
import app.deeplink2.CountLimitRecorder
import app.file.Logger.LogSinkProvider
import app.lock.help.HelpTracker
import app.strings.StringDecoder
import kotlinx.coroutines.rx3.await

object HEnv {
    @JvmField
    val TEXT_A: String = byteArrayOf().let { bytes ->
        StringDecoder.decodeInPlace(bytes, 206)
        String(bytes, Charsets.UTF_8)
    }
    @JvmField
    val TEXT_B: String = byteArrayOf().let { bytes -> StringCodec.decode(bytes, 135, bytes, Charsets.UTF_8) }
    @JvmField
    val TEXT_C: String = StringDecoder.getString5()
    @JvmField
    val TEXT_D: String = byteArrayOf().let { bytes -> StringCodec.decode(bytes, 152, bytes, Charsets.UTF_8) }
    @JvmField
    val storeLazy = lazy(StoreFactory)

    val limitConfig: LogSinkProvider
        get() = HelpTracker.tracker
    val store: CountLimitRecorder
        get() = storeLazy.value


    suspend fun isDailyLimited() = !this.store.isDailyShowCountAllow()

    suspend fun isHomeDelayPassed(): Boolean {
        val pollDelay = ConfigStore.getRemoteConfig()?.tagList?.pollDelay ?: -1L
        // A missing or non-positive delay turns the wait off, so the check passes at once.
        if (pollDelay <= 0) {
            // the message bytes are chained with XOR and decoded in place
            val bytes = ByteArray(23)
            for (i in 22 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 161).toByte()
            limitConfig.log(String(bytes, Charsets.UTF_8))
            return true
        }
        // first(true) gives true if the state stream completes without a value; await suspends
        // until the first mapped value arrives.
        return AppSdk.AccountState.getState().map(ElapsedCheck(pollDelay)).first(true).await()
    }
}
