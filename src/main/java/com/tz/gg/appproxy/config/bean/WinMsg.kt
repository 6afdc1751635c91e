/*
 * A Gson-mapped message bean with JSON names set by annotations. Each text or icon value is stored
 * in a nullable backing field and read through a non-null getter. The getter returns a fallback
 * when the field is null, so both a missing key and an explicit JSON null give a usable value. The
 * companion holds two category constants built from encoded data.
 */
package com.tz.gg.appproxy.config.bean

import com.google.gson.annotations.SerializedName
import app.util.codec.cipher.StringCodec
import lib.strings.StringDecoder
import java.io.Serializable

class WinMsg : Serializable {

    companion object {

        @JvmField
        val CATE_HOME = StringDecoder.decode(byteArrayOf(), 82)
        val CATE_UNLOCK = byteArrayOf().let { bs ->
            // each byte is chained with the previous one, the first one with a fixed key
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (187.toByte().toInt() xor bs[0].toInt()).toByte()
            String(bs, Charsets.UTF_8)
        }
    }

    @SerializedName("msgId")
    var id = ""

    @SerializedName("msgType")
    var cateType = ""

    /**
     * Starts as null, so a missing key and an explicit null both give the decoded default text.
     */
    @SerializedName("finshMsg")
    var _cleanAfterText: String? = null
    val cleanAfterText: String get() = _cleanAfterText ?: StringDecoder.decode(byteArrayOf(), 115)

    @SerializedName("loadingMsg")
    var _cleaningText: String? = null
    val cleaningText: String get() = _cleaningText ?: StringCodec.decryptBase64(byteArrayOf(), 53)

    /**
     * Starts as an empty string. The getter only falls back to empty when the JSON sets null
     * explicitly.
     */
    @SerializedName("icon1")
    var _icon1Uri: String? = ""
    val icon1Uri: String get() = _icon1Uri ?: ""

    @SerializedName("text1")
    var _text1: String? = ""
    val text1: String get() = _text1 ?: ""

    @SerializedName("icon2")
    var _icon2Uri: String? = ""
    val icon2Uri: String get() = _icon2Uri ?: ""

    @SerializedName("text2")
    var _text2: String? = ""
    val text2: String get() = _text2 ?: ""

    @SerializedName("btnText")
    var _btnText1: String? = ""
    val btnText1: String get() = _btnText1 ?: ""

    /**
     * Kept as a string, with a decoded default used when the JSON gives no value.
     */
    @SerializedName("per")
    var percent = StringCodec.decryptBase64(byteArrayOf(), 230)
}
