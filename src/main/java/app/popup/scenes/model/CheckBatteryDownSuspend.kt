package app.popup.scenes.model

import kotlin.jvm.internal.Ref
import app.lex.token.Key

class CheckBatteryDownSuspend(
    private val scenes: PowerReminderPopupScenes,
    private val startTime: Ref.LongRef,
    private val startLevel: Ref.IntRef,
    private val thresholdTime: Ref.LongRef
) {

    suspend operator fun invoke(): Int {
        scenes.sceneDao
            .insertScenes(arrayOf(Key(startTime.element, startLevel.element)))

        scenes.sceneDao
            .getScenesSince(thresholdTime.element)
            .forEach { oldLog ->
                scenes.sceneDao
                    .delete(arrayOf(oldLog))
            }

        val currentMax = scenes.sceneDao
            .getAllScenes()
            ?.maxByOrNull { it.index }

        val increase = if (currentMax != null) currentMax.index - startLevel.element else -1
        return increase
    }

}
