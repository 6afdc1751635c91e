package app.util.bundle

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object BuilderStringDecoder {
    @JvmStatic
    fun newBundle(bytes: ByteArray, key: Int, value: Any?): android.os.Bundle = android.os.Bundle().apply {
        putString(bytes.toString(Charsets.UTF_8), value?.toString())
    }
}
