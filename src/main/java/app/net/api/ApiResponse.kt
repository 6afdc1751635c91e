/*
 * Holds the JSON envelope that Gson fills from the time API reply: a version, a group name, a list
 * of return strings and a nested TimeData payload. Only data is readable from outside, and
 * TimeClient reads the timestamp through it. Equality and hashing both use all four fields, so two
 * responses match only when every field matches.
 */
package app.net.api

import com.google.gson.annotations.SerializedName
import app.util.codec.StringCipher
import app.util.text.BuilderStringDecoder
import common.strings.StringDecoder

/**
 * 时间戳专用
 */
class ApiResponse {
    /**
     * API版本
     */
    @SerializedName("v") private val version: String? = null

    /**
     * API分组
     */
    @SerializedName("api") private val api: String? = null

    /**
     * 请求返回
     */
    @SerializedName("ret") private val ret: List<String>? = null

    /**
     * 返回的内容
     */
    @SerializedName("data") val data: TimeData? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiResponse) return false
        return api == other.api
                && version == other.version
                && ret == other.ret
                && data == other.data
    }

    /**
     * Each null field counts as 0, and each field is folded in by multiplying by 31. It uses the
     * same fields that equals compares, so equal responses always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = if (api != null) api.hashCode() else 0
        result = 31 * result + if (version != null) version.hashCode() else 0
        result = 31 * result + if (ret != null) ret.hashCode() else 0
        result = 31 * result + if (data != null) data.hashCode() else 0
        return result
    }

    /**
     * Decoded labels alternate with the field values, and BuilderStringDecoder turns the filled
     * builder into the returned text.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 224)).append(api)
            .append(StringCipher.decode(byteArrayOf(), 74)).append(version)
            .append(StringCipher.decode(byteArrayOf(), 42)).append(ret)
            .append(StringDecoder.decode(byteArrayOf(), 51))
            .append(data)
        return BuilderStringDecoder.closeAndBuild(byteArrayOf(-62), 235, builder)
    }
}
