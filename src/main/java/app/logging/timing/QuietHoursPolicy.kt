/*
 * Decides whether a scheduled-DND state should be on, based on how far the clock is into the
 * current hour compared with a configured fraction of that hour. awaitValue reads the current
 * state through the SingletonHolder instance, computes the target and writes it only when the two
 * differ. It logs each step through CacheRoot. durationOf tells the caller how long to wait until
 * the next switch point, either the configured point or the top of the hour. isEnabled ignores
 * writes and reports true only for a fraction strictly between 0 and 1.
 */
package app.logging.timing

import app.cache.file.AppContext
import app.cache.file.CacheRoot
import app.value.flag.BaseFlag as FlagBase
import app.singleton.SingletonHolder
import app.config.bean.FloatConfigReader
import app.strings.builder.impl.StringBuilders
import app.strings.codec.impl.core.StringCodec
import java.util.Calendar
import text.decode.StringDecoder

/**
 * 静默时段开关策略
 */
class QuietHoursPolicy : FlagBase() {

    override var isEnabled: Boolean
        get() {
            val fraction = getFraction()
            // The clamped end values 0 and 1 both report disabled.
            return fraction > 0 && fraction < 1
        }
        set(value) {}

    override suspend fun awaitValue(): Boolean {
        val holder = SingletonHolder.getInstance()
        val context = AppContext.context
        // If the query throws, the current state is taken as not scheduled.
        val isInDndScheduled = try {
            holder.instance.isInDndScheduled(context)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        val cacheRoot = CacheRoot.instance
        cacheRoot.info(
            StringDecoder.decode(byteArrayOf(), 93),
            StringCodec.decode(byteArrayOf(), 172) + isInDndScheduled
        )

        val currentMinuteOfDay = currentMinuteOfDay()
        // This value is in seconds into the hour, matching currentMinuteOfDay. With a fraction of
        // 0.5 it is 1800, so the target is true at 1200 seconds past the hour and false at 2400.
        val endMinuteOfDay = getFraction() * 60 * 60
        val shouldBeInDndScheduled = endMinuteOfDay.toInt() > currentMinuteOfDay

        cacheRoot.info(
            StringDecoder.decode(byteArrayOf(), 218),
            StringDecoder.decode(byteArrayOf(), 247) + isInDndScheduled + StringCodec.decode(byteArrayOf(), 7) + shouldBeInDndScheduled
        )
        // Stays false when no change is needed or when the setter throws, so a false return is not
        // by itself a wrong state.
        var result = false

        if (isInDndScheduled != shouldBeInDndScheduled) {
            val setHolder = SingletonHolder.getInstance()
            val setContext = AppContext.context
            try {
                result = setHolder.instance.setInDndScheduled(setContext, shouldBeInDndScheduled)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            cacheRoot.info(StringCodec.decode(byteArrayOf(), 43), StringCodec.decode(byteArrayOf(), 187) + result)
        }
        cacheRoot.info(StringCodec.decode(byteArrayOf(), 211), StringCodec.decode(byteArrayOf(), 63) + result)
        return result
    }

    // Seconds elapsed in the current hour.
    fun currentMinuteOfDay(): Int {
        Calendar.getInstance().run {
            return get(Calendar.MINUTE) * 60 + get(Calendar.SECOND)
        }
    }

    // Configured fraction of an hour, clamped to [0, 1].
    fun getFraction(): Float {
        val value = FloatConfigReader.getFloat()
        return if (value < 0) 0.0f else if (value > 1) 1.0f else value
    }

    // Milliseconds until the configured point of the current hour, or until the hour ends.
    override fun durationOf(attempt: Int): Long {
        // Reads the raw value rather than getFraction, so a value outside [0, 1] is used unclamped
        // below.
        val fraction = FloatConfigReader.getFloat()
        val endMinuteOfDay = fraction * 60 * 60
        val currentMinuteOfDay = currentMinuteOfDay()

        // Before the target point, waits until that point; otherwise waits until the top of the
        // hour. With fraction 0.5 and 2000 seconds elapsed, the wait is 3600 - 2000 = 1600
        // seconds, returned as 1600000 ms.
        val time = if (endMinuteOfDay.toInt() > currentMinuteOfDay) {
            endMinuteOfDay.toInt() - currentMinuteOfDay
        } else {
            3600 - currentMinuteOfDay
        }

        val cacheRoot = CacheRoot.instance
        val tag = StringCodec.decode(byteArrayOf(), 250)
        val builder = StringBuilder()
        builder.append(StringCodec.decode(byteArrayOf(), 82))
        builder.append(fraction)
        StringBuilders.appendField(byteArrayOf(), 172, builder, endMinuteOfDay.toInt())
        StringBuilders.appendEntry(byteArrayOf(), 138, builder, currentMinuteOfDay)
        cacheRoot.info(
            tag,
            builder.append(StringCodec.decode(byteArrayOf(), 203)).append(time).toString()
        )

        return time * 1000L
    }

    companion object {
        init {
            StringCodec.decode(byteArrayOf(), 202)
        }
    }
}
