/*
 * Gson model for up to four tab slots, each a nullable TabInfo carrying ad SDK identifiers.
 * TabInfo renders its fields behind decoded labels. Its equality and hash share the same four
 * fields and leave promoteId out.
 */
package ad.config2

import com.google.gson.annotations.SerializedName
import ad.text.builder.BuilderStringDecoder
import ad.text.codec.TextDecoder
import util.strings.StringDecoder

class TabConfig {
    @SerializedName("tab1")
    val tab1: TabInfo? = null

    @SerializedName("tab2")
    val tab2: TabInfo? = null

    @SerializedName("tab3")
    val tab3: TabInfo? = null

    @SerializedName("tab4")
    val tab4: TabInfo? = null

    class TabInfo {
        @SerializedName("type")
        val type: String = ""

        @SerializedName("sdkType")
        val sdkType: String = ""

        @SerializedName("sdkAppid")
        val sdkAppid: String = ""

        @SerializedName("sdkCode")
        val sdkCode: String = ""

        @SerializedName("promoteld")
        val promoteId: String = ""

        override fun toString(): String {
            val builder = StringBuilder()
                .append(TextDecoder.decode(byteArrayOf(), 76)).append(type)
                .append(TextDecoder.decode(byteArrayOf(), 160)).append(sdkType)
                .append(StringDecoder.decode(byteArrayOf(), 77)).append(sdkAppid)
                .append(TextDecoder.decode(byteArrayOf(), 51)).append(sdkCode)
                .append(TextDecoder.decode(byteArrayOf(), 167)).append(promoteId)
            // The builder and a two-byte array go to BuilderStringDecoder.appendDecoded, and its
            // return value is the final string.
            return BuilderStringDecoder.appendDecoded(byteArrayOf(-39, -16), 254, builder)
        }

        override fun equals(other: Any?): Boolean {
            // A non-TabInfo argument falls back to Any's identity comparison, which is false for
            // it. Because promoteId is ignored, tabs that differ only there compare equal.
            return if (other is TabInfo) type == other.type && sdkType == other.sdkType && sdkAppid == other.sdkAppid && sdkCode == other.sdkCode else super.equals(
                other
            )
        }

        override fun hashCode(): Int {
            // Combines the same four fields in order with multiplier 31, so equal TabInfo objects
            // always hash equal.
            var result = type.hashCode()
            result = 31 * result + sdkType.hashCode()
            result = 31 * result + sdkAppid.hashCode()
            result = 31 * result + sdkCode.hashCode()
            return result
        }
    }
}
