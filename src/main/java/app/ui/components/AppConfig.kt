/*
 * Holds an app id fixed at construction, along with a mutable id holder, a user agent and a base
 * URL. The nested AppIdKey and AppId classes each wrap one nullable id that Gson maps to the JSON
 * key "appid". Both compare and hash by that id alone.
 */
package app.ui.components

import app.util.core.codec.text.StringCipher
import com.google.gson.annotations.SerializedName
import runtime.strings.StringDecoder

class AppConfig(
    val appId : String
) {
    /**
     * Starts null and nothing in this class assigns it.
     */
    var appIdHolder: AppConfig.AppId ? = null
    var userAgent: String = ""
    /**
     * The starting value comes from StringDecoder.decode, run again for each new instance.
     */
    var baseUrl: String = StringDecoder.decode(byteArrayOf(), 150)

    companion object {
        // Decoded when the class loads; the results are not kept.
        init {
            StringDecoder.decode(byteArrayOf(), 63)
            StringDecoder.decode(byteArrayOf(), 41)
            StringDecoder.decode(byteArrayOf(), 111)
        }
    }

    class AppIdKey {
        @field:SerializedName("appid")
        private var appId: String? = null
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppIdKey) return false
            if (appId != other.appId) return false
            return true
        }

        override fun hashCode(): Int {
            return appId?.hashCode() ?: 0
        }

        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), 216) + appId + ")"
        }
    }

    class AppId {
        @field:SerializedName("appid")
        @get:JvmName("appIdValue")
        var appId: String? = null
        fun getAppId() = appId
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppId) return false
            if (appId != other.appId) return false
            return true
        }

        override fun hashCode(): Int {
            return appId?.hashCode() ?: 0
        }

        override fun toString(): String {
            return StringCipher.decryptBase64(byteArrayOf(), 193) + appId + ")"
        }
    }


}
