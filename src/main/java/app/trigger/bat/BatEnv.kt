/*
 * Sets up two count-limited display recorders, one for bat and one for pc. Each combines a config
 * strategy (daily limit 50, interval from remote config with a 60-second default) with a set of
 * storage keys. The recorders are created lazily. Each strategy's getLastShowTime reads the
 * recorder's repository key, so calling it first builds the recorder, then reads the last show
 * record from the logger store. checkIntervalPassed returns normally only when both the bat and
 * the pc last show are at least the remote cooldown old; otherwise it throws an AdsException.
 */
package app.trigger.bat

import app.config.bean.ConfigStore
import app.data.kv.AppLogger
import app.deeplink2.CountLimitRecorder
import app.file.Logger
import app.strings.StringDecoder
import app.strings.cipher.TextCipher
import app.strings.codec.StringCodec
import app.util.codec.ByteCipher
import com.tz.gg.pipe.AdsException
import kotlin.math.abs
import kotlinx.coroutines.rx3.awaitFirstOrNull
import kotlinx.coroutines.rx3.await

object BatEnv {

    /**
     * Built on the first access to value, which getLastShowTime triggers. The same instance is
     * reused afterwards.
     */
    val batConfigLazy = lazy {
        CountLimitRecorder(
            config = BatConfigStrategy(),
            repository = BatStorageKeys(),
            logger = Logger.of(StringDecoder.decode(byteArrayOf(), 190)),
        )
    }

    val batStrategy = BatStrategy()

    /**
     * The key strings are computed once, when the object is initialised, and are shared by the
     * storage key classes below.
     */
    private val batTimeKey: String = byteArrayOf().let {
        ByteCipher.decode(it, 239)
        String(it, Charsets.UTF_8)
    }
    private val batNameKey: String = byteArrayOf().let { StringCodec.decode(it, 179, it, Charsets.UTF_8) }
    private val batLastShowKey: String = byteArrayOf().let { StringCodec.decode(it, 46, it, Charsets.UTF_8) }
    private val batCountKey: String = byteArrayOf().let { StringCodec.decode(it, 201, it, Charsets.UTF_8) }
    private val pcNameKey2: String = byteArrayOf().let { StringCodec.decode(it, 111, it, Charsets.UTF_8) }
    private val pcTimeKey: String = byteArrayOf().let { StringCodec.decode(it, 122, it, Charsets.UTF_8) }
    private val pcLastShowKey: String = byteArrayOf().let { StringCodec.decode(it, 148, it, Charsets.UTF_8) }
    private val pcCountKey: String = byteArrayOf().let { StringCodec.decode(it, 92, it, Charsets.UTF_8) }
    private val pcNameKey: String = byteArrayOf().let { StringCodec.decode(it, 26, it, Charsets.UTF_8) }

    class BatConfigStrategy : CountLimitRecorder.BaseConfig() {
        override val key: String
            get() = ""
        override val dailyLimit: Int
            get() = 50

        override val intervalSeconds: Long
            get() {
                // A missing remote config or tag list yields the 60-second default. A present
                // value is converted to Long through Number, so an Int or a Double both work (for
                // example, 90.0 becomes 90).
                return ConfigStore.getRemoteConfig()?.tagList?.let {
                    it.batIntervalSeconds as Number
                }?.toLong() ?: 60L
            }
    }

    class BatStorageKeys : CountLimitRecorder.SimpleCountRepository() {
        override val displayKey: String
            get() = batLastShowKey
        override val dailyKey: String
            get() = batCountKey
        override val displayCountKey: String
            get() = batTimeKey
        override val dailyCountKey: String
            get() = batNameKey
    }

    class BatStrategy {
        /**
         * Writes the count to the store and suspends until the write completes. It then echoes the
         * argument back rather than a value read from storage.
         */
        suspend fun setPendingCount(count: Int): Int {
            val binding =
                AppLogger.getStore().putCount(pcNameKey2, count)
            binding.await()
            return count
        }

        suspend fun getLastShowTime(): Long {
            val key = batConfigLazy.value.repository.lastShowKey
            // awaitFirstOrNull suspends until the first record arrives. If the source completes
            // empty, nothing was ever shown, so 0 is returned and this recorder's cooldown check
            // later passes.
            val record = AppLogger.getStore().observeRecord(key).awaitFirstOrNull()
                ?: return 0L
            return record.time
        }
    }

    val pcConfigLazy = lazy {
        CountLimitRecorder(
            config = PcConfigStrategy(),
            repository = PcStorageKeys(),
            logger = Logger.of(TextCipher.decode(byteArrayOf(), 37)),
        )
    }

    val pcStrategy = PcStrategy()

    class PcConfigStrategy : CountLimitRecorder.BaseConfig() {
        override val key: String
            get() = ""
        override val dailyLimit: Int
            get() = 50

        override val intervalSeconds: Long
            get() {
                // Same fallback rules as the bat interval, but the value is read from the pc
                // field.
                return ConfigStore.getRemoteConfig()?.tagList?.let {
                    it.pcIntervalSeconds as Number
                }?.toLong() ?: 60L
            }
    }

    class PcStorageKeys : CountLimitRecorder.SimpleCountRepository() {
        override val displayKey: String
            get() = pcCountKey
        override val dailyKey: String
            get() = pcNameKey
        override val displayCountKey: String
            get() = pcTimeKey
        override val dailyCountKey: String
            get() = pcLastShowKey
    }

    class PcStrategy {
        suspend fun getLastShowTime(): Long {
            val key = pcConfigLazy.value.repository.lastShowKey
            val record = AppLogger.getStore().observeRecord(key).awaitFirstOrNull()
                ?: return 0L
            return record.time
        }
    }

    suspend fun checkIntervalPassed(): Unit {
        // One cooldown is shared by both checks. The default is 120 seconds, so intervalMs is
        // 120000 unless remote config overrides it.
        val intervalSec = ConfigStore.getRemoteConfig()?.tagList?.let { it.batPcCheckIntervalSeconds as Number }?.toLong() ?: 120L
        val intervalMs = intervalSec * 1000L

        // 检查 1：Bat 上次展示距离现在是否满足间隔
        val lastShowTime = batStrategy.getLastShowTime()
        // The absolute difference also blocks when the stored time lies in the future. Example
        // with 120000 ms: a show 30 s ago gives 30000 < 120000 and throws, while no record gives
        // 0, a difference far above the limit, and passes. Throwing here means the pc check is
        // never reached.
        if (abs(System.currentTimeMillis() - lastShowTime) < intervalMs) {
            // 后半段文字由逆序逐字节异或还原
            throw AdsException(
                1025,
                "${TextCipher.decode(byteArrayOf(), 107)}${
                    ByteArray(30).let { bytes ->
                        for (i in 29 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 27).toByte()
                        String(bytes, Charsets.UTF_8)
                    }
                } $intervalMs"
            )
        }

        // 检查 2：Pc 上次展示距离现在是否满足间隔
        val lastPcShowTime = pcStrategy.getLastShowTime()
        // Reached only after the bat check passes. It uses the same error code 1025 and appends
        // the same intervalMs to its message.
        if (abs(System.currentTimeMillis() - lastPcShowTime) < intervalMs) {
            // 后半段文字由逆序逐字节异或还原
            throw AdsException(
                1025,
                "${StringDecoder.decode(byteArrayOf(), 27)}${
                    ByteArray(15).let { bytes ->
                        for (i in 14 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 0xB9).toByte()
                        String(bytes, Charsets.UTF_8)
                    }
                } $intervalMs"
            )
        }

        // A normal return signals that both cooldowns have elapsed.
        return Unit
    }
}
