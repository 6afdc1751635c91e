/*
 * Gson data holder for link settings, where each field keeps its initializer when its JSON key is
 * absent.
 */
package ad.config2

import com.google.gson.annotations.SerializedName
import app.util.codec.decryptBase64

class AdLinkConfig {
    @SerializedName("lotteUrl") val lotteUrl = ""
    @SerializedName("deepLinkUrl") val deepLinkUrl = ""
    @SerializedName("openDelay") val openDelay = decryptBase64(byteArrayOf(), 226)
}
