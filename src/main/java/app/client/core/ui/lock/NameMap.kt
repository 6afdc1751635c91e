package app.client.core.ui.lock

import app.util.codec.text.cipher.decryptBase64
import compat.text.StringDecoder

object NameMap {

    val nameMap: HashMap<String, String> = hashMapOf(
            StringDecoder.decode(byteArrayOf(), 245) to StringDecoder.decode(byteArrayOf(), 82),
            StringDecoder.decode(byteArrayOf(), 220) to StringDecoder.decode(byteArrayOf(), 76),
            decryptBase64(byteArrayOf(), 88) to StringDecoder.decode(byteArrayOf(), 111),
            decryptBase64(byteArrayOf(), 195) to decryptBase64(byteArrayOf(), 47)
    )

    fun lookup(key: String): String {
        return nameMap[key] ?: key
    }
}
