/*
 * Turns a JSON string into a Stopwatch subtype using the app's shared Gson instance, and
 * implements RxJava's Function so it can be used where such a function is expected. Empty input or
 * a parse failure is logged and gives null. A parsed value whose start time falls on another day
 * is reset before it is logged and returned.
 */
package app.json.codec

import app.animation.fly.DateUtils
import app.android.Components
import app.file.Logger
import app.util.codec.Base64DecryptKt
import common.strings.StringDecoder
import io.reactivex.rxjava3.functions.Function
import java.lang.reflect.Type

/**
 * Gson-based deserializer for Stopwatch values
 */
internal class JsonDeserializer<T, R : Stopwatch>(private val json: String?, private val targetType: Type) :
    Function<String?, R?> {

    override fun apply(input: String?): R? {
        val result: R?

        try {
            // Null and empty input both take the else branch, so neither reaches Gson.
            result = if (!input.isNullOrEmpty()) {
                Components.baseAppComponent.gson().fromJson<R>(input, targetType)
            } else {
                // The json constructor value is used only in this message; the input string itself
                // is not logged.
                Logger.customTagLog(StringDecoder.decode(byteArrayOf(), 144)).error(
                    Base64DecryptKt.decrypt(byteArrayOf(), 126) + this.json +
                        Base64DecryptKt.decrypt(byteArrayOf(), 75)
                )
                return null
            }
        } catch (t: Exception) {
            Logger.customTagLog(StringDecoder.decode(byteArrayOf(), 144))
                .error(Base64DecryptKt.decrypt(byteArrayOf(), 90) + t.message)
            return null
        }

        // Errors in this second block are logged but not rethrown, so an already parsed value is
        // still returned even if the day check, reset or logging fails.
        try {
            // restart the stored time when it lies on another day
            if (DateUtils.isDifferentDay(result?.startMillis) && result != null) {
                // reset() is open, so a subclass may override it; the base version sets
                // startMillis to the current time.
                result.reset()
            }
            Logger.customTagLog(StringDecoder.decode(byteArrayOf(), 144)).info(
                StringDecoder.decode(byteArrayOf(), 242) +
                    (result?.javaClass?.getSimpleName() ?: Base64DecryptKt.decrypt(byteArrayOf(), 35)) +
                    StringDecoder.decode(byteArrayOf(), 249) + result?.startMillis
            )
            Logger.customTagLog(StringDecoder.decode(byteArrayOf(), 144))
                .debug(StringDecoder.decode(byteArrayOf(), 2) + result?.toString())
        } catch (t: Exception) {
            Logger.customTagLog(StringDecoder.decode(byteArrayOf(), 144))
                .error(Base64DecryptKt.decrypt(byteArrayOf(), 90) + t.message)
        }

        return result
    }
}
