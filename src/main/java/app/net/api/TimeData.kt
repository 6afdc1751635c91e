/*
 * Holds the timestamp string that Gson maps from key "t" inside ApiResponse's data. Equality and
 * hashing depend only on that value, and a null value hashes to 0.
 */
package app.net.api

import com.google.gson.annotations.SerializedName
import app.util.codec.StringCipher
import app.util.text.BuilderStringDecoder

/**
 * 时间戳专用
 * 时间对象
 */
class TimeData {
    /**
     * 时间戳
     */
    @SerializedName("t") val time: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeData) return false
        return time == other.time
    }

    override fun hashCode(): Int {
        return if (time != null) time.hashCode() else 0
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 22))
            .append(time)
        // The decoded label is followed by the raw time, and BuilderStringDecoder produces the
        // result.
        return BuilderStringDecoder.finishAndBuild(byteArrayOf(), 208, builder)
    }
}
