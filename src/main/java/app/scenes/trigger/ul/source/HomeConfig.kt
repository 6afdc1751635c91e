/*
 * Supplies the recorder's daily limit and key from the remote tag list on every read, falling back
 * to 50 and an empty key when they are absent.
 */
package app.scenes.trigger.ul.source

import app.config.bean.ConfigStore
import app.deeplink2.CountLimitRecorder

class HomeConfig : CountLimitRecorder.BaseConfig() {
    override val dailyLimit: Int get() = ConfigStore.getRemoteConfig()?.tagList?.maxCount ?: 50
    override val key: String get() = ConfigStore.getRemoteConfig()?.tagList?.trackPath.orEmpty()
}
