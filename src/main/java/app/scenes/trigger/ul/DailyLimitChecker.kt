/*
 * Reports whether the daily display allowance is used up by negating a count-limit recorder's
 * check; the recorder and its log sink are created lazily on first use, while the encoded strings
 * are built eagerly.
 */
package app.scenes.trigger.ul

import app.codec.text.support.StringCodec
import app.deeplink2.CountLimitRecorder
import app.deeplink2.DeeplinkStrings
import app.deeplink2.PoolConfig
import app.file.Logger
import app.lock.help.HelpTracker
import app.strings.StringDecoder

internal object DailyLimitChecker {

    val manager: Logger.LogSinkProvider
        get() = managerLazy.value
    /**
     * The tracker is resolved on first access and then reused; factoryLazy passes it to the
     * recorder as its logger.
     */
    @JvmField
    val managerLazy = lazy {
        HelpTracker.tracker
    }

    // Encoded string constants, decoded once when the object is initialized.
    @JvmField
    val firstDecodedString: String = run {
        val result = byteArrayOf(-104, -10, -102, -11, -106, -3, -57, -73, -59, -96, -45, -74, -40, -84, -106, -11)
        StringDecoder.xorDecode(key = 237, data = result)
        String(result)
    }

    @JvmField
    val secondDecodedString: String = run {
        val result = byteArrayOf(120, 22, 122, 21, 118, 29, 39, 67, 42, 89, 41, 69, 36, 93, 103, 4)
        StringCodec.decodeString(result, 13, result, Charsets.UTF_8)
    }


    @JvmField
    val thirdDecodedString: String = StringDecoder.string1


    @JvmField
    val fourthDecodedString: String = run {
        val result = byteArrayOf(-80, -34, -78, -35, -66, -43, -17, -100, -12, -101, -20, -42, -73, -61)
        StringCodec.decodeString(result, 197, result, Charsets.UTF_8)
    }


    val factory: CountLimitRecorder get() = factoryLazy.value

    @JvmField
    val factoryLazy = lazy {
        CountLimitRecorder(
            config = PoolConfig(),
            repository = DeeplinkStrings(),
            logger = manager
        )
    }

    /**
     * Returns true once the recorder refuses another show today; the first call also builds the
     * recorder, and it suspends because the allowance check does.
     */
    suspend fun isDailyLimited(): Boolean {
        return !factory.isDailyShowCountAllow()
    }

}
