package ad.config2

import app.util.codec.decryptBase64
import strings.cipher.StringCipher

//store the config
abstract class ConfigStore{
    //default values
    @JvmField
    val defaults = linkedMapOf(
            StringCipher.decrypt(byteArrayOf(), 189) to StringCipher.decrypt(byteArrayOf(), 90),
            StringCipher.decrypt(byteArrayOf(), 147) to StringCipher.decrypt(byteArrayOf(), 215)
            ,
            StringCipher.decrypt(byteArrayOf(), 31) to StringCipher.decrypt(byteArrayOf(), 193)
            ,
            decryptBase64(byteArrayOf(), 22) to decryptBase64(byteArrayOf(), 23)
    )

    //override values
    @JvmField
    val overrides = hashMapOf<String, String>()

    //keys of the defaults
    @JvmField
    val keys : List<String> = defaults.keys.toList()

    // the override for the key, or a fixed fallback when it is missing or empty
    fun getOverrideOrDefault(key: String) : String{
        return overrides[key].takeUnless { it.isNullOrEmpty() } ?: decryptBase64(byteArrayOf(), 51)
    }
}
