/*
 * Callback that, given an AdItem, logs the configured flag and copies it into the AboutFragment's
 * feedFlag, ignoring the AdItem itself.
 */
package app.about.feed

import app.base.core.common.data.model.AdItem
import app.file.Logger
import app.util.codec.text.decode.decryptBase64
import com.vellafen.openlib.ui.about.AboutFragment

private class FeedFlagSetter(
    private val fragment: AboutFragment,
    private val flag: Boolean
) : (AdItem) -> Unit {

    override fun invoke(reward: AdItem) {
        Logger.info(decryptBase64(byteArrayOf(), 75) + flag)
        fragment.feedFlag = flag
    }
}
