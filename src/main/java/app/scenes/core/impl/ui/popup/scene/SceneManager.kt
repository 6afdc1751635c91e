package app.scenes.core.impl.ui.popup.scene

import app.popup.scenes.PopupScenes
import app.popup.scenes.model.PhoneSpeedPopupScenes
import app.popup.scenes.model.RamPopupScenes
import app.popup.scenes.model.ReminderPopupScene
import app.popup.scenes.model.ApkUselessPopupScenes
import app.popup.scenes.model.AppInstallPopupScenes
import app.popup.scenes.model.AppRemovePopupScenes
import app.popup.scenes.model.BatteryPopupScenes
import app.popup.scenes.model.PowerReminderPopupScenes
import app.popup.scenes.model.QQCleanPopupScenes
import app.popup.scenes.model.WechatCleanPopupScenes
import kotlinx.coroutines.Job

/**
 * The scene popups by id (each scene's token id); [refresh] runs their checks again. A scene whose
 * token can't be made (its texts' colours are hidden strings) has no id and is left out.
 */
class SceneManager private constructor() {

    var refreshJob: Job? = null

    /** When the scenes were last refreshed (ms); a closed popup refreshes them at most every five minutes. */
    var refreshTime = 0L

    val scenes: Map<Int, PopupScenes> by lazy {
        listOf<PopupScenes>(
            RamPopupScenes(), PhoneSpeedPopupScenes(), ReminderPopupScene(), ApkUselessPopupScenes(), BatteryPopupScenes(),
            AppInstallPopupScenes(), AppRemovePopupScenes(), PowerReminderPopupScenes(), QQCleanPopupScenes(),
            WechatCleanPopupScenes()
        ).mapNotNull { scene -> runCatching { scene.token.id to scene }.getOrNull() }.toMap()
    }

    fun findScene(id: Int): PopupScenes? = scenes[id]

    fun getAllScenes(): Map<Int, PopupScenes> = scenes

    suspend fun refresh() {
        for (scene in scenes.values) {
            try {
                scene.prepare(null)
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        private val instance by lazy { SceneManager() }

        @JvmStatic
        fun get(): SceneManager = instance
    }
}
