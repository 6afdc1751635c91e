/*
 * An Rx consumer that, for each AdItem, stores true under a fixed key in the shared SettingsStore
 * key-value store. It then logs the name it was built with through the owner's logger.
 */
package app.award.progress

import app.remote.AdItem
import app.ui.shared.SettingsStore
import app.util.codec.decryptBase64
import io.reactivex.rxjava3.functions.Consumer
import support.text.StringDecoder

internal class PersistConsumer<T>(
    @JvmField val owner: DisplayConfig,
    @JvmField val name: String
) : Consumer<AdItem> {
    override fun accept(adItem: AdItem) {
        SettingsStore.instance.kv.encode(StringDecoder.decode(byteArrayOf(), 63), true)
        owner.getLogger().debug(decryptBase64(byteArrayOf(), 30) + name)
    }
}
