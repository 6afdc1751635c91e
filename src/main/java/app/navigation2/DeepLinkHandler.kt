/*
 * Sends a URI string either to uriConsumer or to an external activity: handleUri parses and logs
 * it, passes URIs with either of two matching schemes to the consumer, and starts an external
 * activity with any other URI as data, falling back to the consumer if that start fails.
 */
package app.navigation2

import common.text.StringDecoder
import lib.core.util.function.ValueConsumer
import app.android.Components
import app.file.Logger
import app.util.codec.decryptBase64
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

class DeepLinkHandler(val uriConsumer: ValueConsumer<Uri>){
    // 1: app scheme, empty or unparsable input; 0: opened externally; 2: opening externally failed
    fun handleUri(str: String): Int {
        // Empty input returns 1 without reaching uriConsumer, and so does a parse failure below.
        if (str.length == 0) {
            return 1
        }
        var parse: Uri
        try {
            parse = Uri.parse(str)
        } catch (exception: Exception) {
            getLogger().error(decryptBase64(byteArrayOf(), 165) + str)
            return 1
        }
        getLogger().info(decryptBase64(byteArrayOf(), 83) + str)
        // A string with no scheme, such as "foo", has a null scheme, which compares unequal here
        // and in the next check, so it is sent externally.
        val z = parse.scheme.equals(decryptBase64(byteArrayOf(), 138), ignoreCase = true)
        var i = 0
        if (!z) {
            if (parse.scheme.equals(decryptBase64(byteArrayOf(), 104), ignoreCase = true)) {
                i = 1
            } else {
                val context = getContext()
                val intent = Intent(decryptBase64(byteArrayOf(), 129))
                // Starting an activity from a non-Activity context requires the new-task flag.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.addCategory(decryptBase64(byteArrayOf(), 105))
                intent.addCategory(StringDecoder.decode(byteArrayOf(), 66))
                intent.setData(parse)
                try {
                    context.startActivity(intent)
                } catch (unused: Exception) {
                    getLogger().warn(StringDecoder.decode(byteArrayOf(), 156) + str)
                    i = 2
                }
            }
        } else {
            i = 1
        }
        // Codes 1 and 2 hand the parsed URI to uriConsumer, while 0 means the system took it.
        if (i != 0) {
            uriConsumer.accept(parse)
        }
        return i
    }
    fun getLogger(): Logger.LogSinkProvider {
        return Logger.forTag(StringDecoder.decode(byteArrayOf(), 16))
    }
    fun getContext(): Context {
        return Components.baseAppComponent.context()
    }
}
