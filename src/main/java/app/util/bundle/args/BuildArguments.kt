package app.util.bundle.args

/** Hidden-string decoders: give their bytes back as UTF-8 text, undecoded; the key is not used. */

fun buildArguments(bytes: ByteArray, key: Int, value: Any?): android.os.Bundle = android.os.Bundle().apply {
        putString(bytes.toString(Charsets.UTF_8), value?.toString())
    }
