/*
 * Logs the controller's current URL after a decoded prefix whenever a script result arrives. The
 * result value itself is not used.
 */
package app.web.client

import android.webkit.ValueCallback
import app.file.Logger
import app.util.text.codec.impl.StringCodec

class ScriptValueCallback<T>(@JvmField val source: WebViewController) : ValueCallback<String?> {
    override fun onReceiveValue(value: String?) {
        Logger.log(StringCodec.decode(byteArrayOf(), 74) + source.url.value?.value)
    }
}
