/*
 * Decides whether one more show may happen now, from counters in the default MMKV store: the
 * stored day and count give today's total, and the last show time gives the interval. The config
 * supplies the limits, the repository supplies the key names, and each refusal goes to the logger.
 */
package app.deeplink2

import app.file.Logger
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * Daily show counter with a minimum interval between shows, kept in the default MMKV store under
 * the keys its repository names: the day of the count, the count, and the last show time.
 */
class CountLimitRecorder(
    val config: BaseConfig,
    val repository: SimpleCountRepository,
    val logger: Logger.LogSinkProvider,
) {

    /** Limits of one counter: how many shows a day and how long between two. */
    abstract class BaseConfig {
        open val key: String get() = ""
        open val dailyLimit: Int get() = 0
        open val intervalSeconds: Long get() = 0L
    }

    /** Storage keys of one counter: last show time, day of the count, and the counts. */
    open class SimpleCountRepository {
        open val displayKey: String get() = ""
        open val dailyKey: String get() = ""
        open val displayCountKey: String get() = ""
        open val dailyCountKey: String get() = ""

        val lastShowKey: String get() = displayKey
    }

    private val store: MMKV get() = MMKV.defaultMMKV()

    /**
     * Locale.US keeps the yyyyMMdd digits ASCII, so toLong parses them.
     */
    private fun today(): Long = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date()).toLong()

    /** Shows counted today; a count of an earlier day counts as none. */
    fun getDailyShowCount(): Int {
        // A stored day other than today means the count belongs to an earlier day, so it reads as
        // 0.
        if (store.decodeLong(repository.dailyKey, 0L) != today()) return 0
        return store.decodeInt(repository.dailyCountKey, 0)
    }

    /** True while today's count is under the daily limit and the interval since the last show has passed. */
    suspend fun isDailyShowCountAllow(): Boolean {
        val count = getDailyShowCount()
        val limit = config.dailyLimit
        // With PoolConfig's limit of 50, a count of 50 refuses here.
        if (count >= limit) {
            logger.log("${config.key} daily count $count reached limit $limit")
            return false
        }
        val lastShow = store.decodeLong(repository.displayKey, 0L)
        // With an interval of 60, a last show 30 s ago refuses and one 90 s ago allows; abs also
        // counts stamps ahead of the clock.
        val elapsedSeconds = abs(System.currentTimeMillis() - lastShow) / 1000
        // A stored time of 0 means no show was recorded, so the interval check is skipped.
        if (lastShow > 0 && elapsedSeconds < config.intervalSeconds) {
            logger.log("${config.key} interval ${config.intervalSeconds}s not passed: ${elapsedSeconds}s")
            return false
        }
        return true
    }
}
