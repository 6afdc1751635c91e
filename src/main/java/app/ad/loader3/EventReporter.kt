/*
 * Implements every EventCallback method by writing one info-level line to the Logger obtained for
 * a single tag, which each method decodes from the same arguments. The class is open, so a
 * subclass can override individual events and keep this logging for the rest.
 */
package app.ad.loader3

import app.file.Logger
import app.util.codec.decryptBase64
import strings.codec.StringDecoder

open class EventReporter : EventCallback {

    override fun onClick() {
        Logger.get(StringDecoder.decode(byteArrayOf(), 29)).i(StringDecoder.decode(byteArrayOf(), 199))
    }
    override fun onHide() {
        Logger.get(StringDecoder.decode(byteArrayOf(), 29)).i(decryptBase64(byteArrayOf(), 209))
    }
    override fun onShow() {
        Logger.get(StringDecoder.decode(byteArrayOf(), 29)).i(decryptBase64(byteArrayOf(), 66))
    }
    override fun onClose() {
        Logger.get(StringDecoder.decode(byteArrayOf(), 29)).i(StringDecoder.decode(byteArrayOf(), 180))
    }
    override fun onLoad() {
        Logger.get(StringDecoder.decode(byteArrayOf(), 29)).i(decryptBase64(byteArrayOf(), 152))
    }
    override fun onReady() {
        Logger.get(StringDecoder.decode(byteArrayOf(), 29)).i(StringDecoder.decode(byteArrayOf(), 113))
    }
    override fun onReward() {
        // Unlike the other events, onReward logs a literal string rather than a decoded one.
        Logger.get(StringDecoder.decode(byteArrayOf(), 29)).i("onReward")
    }
    override fun onStart() {
        Logger.get(StringDecoder.decode(byteArrayOf(), 29)).i(decryptBase64(byteArrayOf(), 216))
    }
    override fun onError(content: String) {
        // The error details are appended after the decoded prefix, so they appear in the same log
        // line.
        Logger.get(StringDecoder.decode(byteArrayOf(), 29)).i(decryptBase64(byteArrayOf(), 45) + content)
    }

    companion object
}
