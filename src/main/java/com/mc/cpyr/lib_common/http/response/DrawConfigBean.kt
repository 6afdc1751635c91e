/*
 * Holds a server response that Gson maps by the SerializedName keys: an error code and message
 * plus a DrawData payload. DrawData keeps its six fields private with no accessors, so only Gson's
 * reflection fills them. Its hand-written equals and hashCode let the data class's generated
 * equality compare payloads by value rather than by identity.
 */
package com.mc.cpyr.lib_common.http.response

import com.cipher.builder.text.BuilderStringDecoder
import app.util.codec.ByteStringDecoder
import com.google.gson.annotations.SerializedName
import support.text.StringDecoder
import java.io.Serializable

/**
 * 提现相关配置
 */
data class DrawConfigBean(
    @SerializedName("errmsg")
    val errmsg: String?,
    @SerializedName("error")
    val error: Int?,
    @SerializedName("data")
    val `data`: DrawData?
) : Serializable {
    class DrawData {
        @SerializedName("timestamp")
        private var timestamp: String? = null
        @SerializedName("loginDays")
        private var loginDays: Int? = null
        @SerializedName("descriptionUrl")
        private var descriptionUrl: String? = null
        @SerializedName("withdrawActivity")
        private var withdrawActivity: java.util.ArrayList<Any>? = null
        @SerializedName("withdrawHistory")
        private var withdrawHistory: java.util.ArrayList<Any>? = null
        @SerializedName("sign")
        private var sign: String? = null
        /**
         * Compares all six fields with ==, which for the two lists means element-by-element
         * ArrayList equality; two instances with every field null are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DrawData) return false
            if (timestamp != other.timestamp) return false
            if (loginDays != other.loginDays) return false
            if (descriptionUrl != other.descriptionUrl) return false
            if (withdrawActivity != other.withdrawActivity) return false
            if (withdrawHistory != other.withdrawHistory) return false
            if (sign != other.sign) return false
            return true
        }

        /**
         * Folds each field's hash with multiplier 31, null counting as 0. For example, with only
         * sign set to a string hashing to 7, every earlier step stays 0 and the result is 31·0 + 7
         * = 7.
         */
        override fun hashCode(): Int {
            var result = timestamp?.hashCode() ?: 0
            result = 31 * result + (loginDays?.hashCode() ?: 0)
            result = 31 * result + (descriptionUrl?.hashCode() ?: 0)
            result = 31 * result + (withdrawActivity?.hashCode() ?: 0)
            result = 31 * result + (withdrawHistory?.hashCode() ?: 0)
            result = 31 * result + (sign?.hashCode() ?: 0)
            return result
        }

        /**
         * Each field follows its own decoded label; null fields append as the text null.
         */
        override fun toString(): String {
            val builder = StringBuilder()
                .append(ByteStringDecoder.decode(byteArrayOf(), 128)).append(timestamp)
                .append(StringDecoder.decode(byteArrayOf(), 121)).append(loginDays)
                .append(StringDecoder.decode(byteArrayOf(), 163)).append(descriptionUrl)
                .append(StringDecoder.decode(byteArrayOf(), 128)).append(withdrawActivity)
                .append(ByteStringDecoder.decode(byteArrayOf(), 178)).append(withdrawHistory)
                .append(ByteStringDecoder.decode(byteArrayOf(), 149)).append(sign)
            // The builder goes to decodeAndBuild together with one more decoded fragment, and that
            // call's result is returned as the string form.
            return BuilderStringDecoder.decodeAndBuild(byteArrayOf(), 218, builder)
        }
    }
}
