package image.loader.defaults

import app.logging2.LogHelper2
import strings.codec.StringDecoder

object ImageLoaderDefaults : LogHelper2() {
    override fun getTag(): String = providerName
    @JvmField
    var providerName: String = StringDecoder.decode(byteArrayOf(), 126)
}
