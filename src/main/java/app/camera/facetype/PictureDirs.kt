/*
 * Returns an absolute path to a subfolder of the app's external Pictures directory, decoding the
 * folder name on each call.
 */
package app.camera.facetype

import android.os.Environment
import app.android.Components
import com.util.codec.text.cipher.decryptBase64
import java.io.File
import text.codec.StringDecoder

object PictureDirs {
    init {
        // Decoded once when the object is loaded; the results are not kept.
        StringDecoder.decode(byteArrayOf(), 177)
        decryptBase64(byteArrayOf(), 196)
        StringDecoder.decode(byteArrayOf(), 30)
        StringDecoder.decode(byteArrayOf(), 68)
    }

    fun buildPicturesPath(): String {
        val cacheRoot = Components.baseAppComponent.context().getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
        val pictureDir = StringDecoder.decode(byteArrayOf(), 226)
        // With a null root, File uses the decoded name alone, and absolutePath resolves it against
        // the working directory.
        return File(cacheRoot, pictureDir).absolutePath
    }
}
