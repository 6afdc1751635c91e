package ad.config2

import com.google.gson.annotations.SerializedName as ApiField
import app.util.codec.decryptBase64

class AdLinkConfig {
    @ApiField("lotteUrl") val lotteUrl = ""
    @ApiField("deepLinkUrl") val deepLinkUrl = ""
    @ApiField("openDelay") val openDelay = decryptBase64(byteArrayOf(), 226)
}
