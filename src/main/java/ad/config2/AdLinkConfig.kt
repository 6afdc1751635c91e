package ad.config2

import app.json.ApiField
import app.util.codec.decryptBase64

class AdLinkConfig {
    @ApiField("lotteUrl") val lotteUrl = ""
    @ApiField("deepLinkUrl") val deepLinkUrl = ""
    @ApiField("openDelay") val openDelay = decryptBase64(byteArrayOf(), 226)
}
