/*
 * Logs the foreground state and mirrors it into AdFlags.enabled; on going to background, it also
 * passes the owning StartupController's state to AdConfig.onAppBackground.
 */
package app.lifecycle2

import app.ads.AdFlags
import ad.config.AdConfig
import app.file.Logger
import app.startup6.StartupController
import app.util.codec.decryptBase64

internal class ForegroundListener(private val owner: StartupController) : (Boolean) -> Unit {
    override fun invoke(foreground: Boolean) {
        Logger.log(decryptBase64(byteArrayOf(), 117) + foreground)
        AdFlags.enabled = foreground
        if (!foreground) {
            AdConfig.getInstance().onAppBackground(owner.state)
        }
    }
}
