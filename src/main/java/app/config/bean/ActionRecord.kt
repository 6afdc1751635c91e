/*
 * A Gson-mapped action record whose JSON names differ from its property names. Its helpers compare
 * fields against decoded constants and read actionType as an integer.
 */
package app.config.bean

import app.util.codec.TextDecoder
import codec.strings.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * 行为记录类
 */
data class ActionRecord(
    @SerializedName("atCtr")
    var atCounter: String? = null,

    @SerializedName("atTime")
    var atTime: Long = 0L,

    @SerializedName("reportCtr")
    val reportCounter: String = StringDecoder.decode(byteArrayOf(), 29),

    @SerializedName("actType")
    val actionType: String = TextDecoder.decode(byteArrayOf(), 174),
) {
    fun isValid(): Boolean {
        return reportCounter == TextDecoder.decode(byteArrayOf(), 166)
    }

    fun parseCount(): Int {
        // Any parse failure, such as an empty or non-numeric actionType, gives 0 instead of
        // throwing.
        return try {
            actionType.toInt()
        } catch (e: Exception) {
            0
        }
    }

    fun hasAtCounter(): Boolean {
        return atCounter == TextDecoder.decode(byteArrayOf(), 37)
    }
}
