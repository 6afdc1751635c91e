/*
 * Callback on an AdItem that ignores the item, logs the captured flag and copies it into
 * AdFlags.enabled.
 */
package app.lifecycle2

import app.ads.AdFlags
import app.ads.model.AdItem
import app.file.Logger
import app.util.codec.decryptBase64

internal class FlagUpdater(private val value: Boolean) : (AdItem) -> Unit {
    override fun invoke(item: AdItem) {
        Logger.log(decryptBase64(byteArrayOf(), 68) + this.value)
        AdFlags.enabled = this.value
    }
}
