package app.scenes.trigger.ul.source

import app.config.bean.ConfigStore
import app.deeplink2.CountLimitRecorder

class HomeConfig : CountLimitRecorder.BaseConfig() {
    override fun getDailyLimit(): Int = ConfigStore.getRemoteConfig()?.getTagList()?.getMaxCount() ?: 50
    override fun getKey(): String = ConfigStore.getRemoteConfig()?.getTagList()?.getTrackPath().orEmpty()
}
