/*
 * Consumes ad results for a scene popup. It logs each result, then dispatches a scene-keyed event
 * for two status ordinals. For one of those ordinals it also blocks further showing and marks the
 * activity inactive.
 */
package ad.delay

import androidx.fragment.app.FragmentActivity
import app.catalog.model.Action
import ad.config.model.AdResult
import app.bootstrap.EventBroadcaster
import app.lock.help.HelpTracker
import app.welteren.startup.Activatable
import util.codec.StringDecoder

/**
 * 弹窗状态消费者
 * 处理弹窗结果并记录日志
 *
 * @param sceneViewModel 场景视图模型
 * @param activity 关联的Activity
 */
class PopupStateConsumer<T>(
    private val sceneViewModel: PopupScenesViewModel,
    private val activity: FragmentActivity
) : Action<T> {
    override fun accept(t: T) {
        // The cast fails for anything that is not an AdResult.
        val adResult = t as AdResult<*>
        val logger = HelpTracker.tracker
        // 还原日志中前缀与结果之间的文字
        val bytes = ByteArray(19)
        // Walks from the last byte down, XORing each byte with its predecessor before that
        // predecessor is changed, then XORs the first byte with 7.
        var index = 18
        while (index >= 1) {
            val prev = index - 1
            bytes[index] = (bytes[index].toInt() xor bytes[prev].toInt()).toByte()
            index = prev
        }
        bytes[0] = (bytes[0].toInt() xor 7).toByte()
        // 记录弹窗结果
        logger.log("${PopupScenesViewModel.logPrefix} ${String(bytes, Charsets.UTF_8)}$adResult")
        // 按结果状态序号处理：3 仅分发事件，4 分发事件并重置展示状态
        when (adResult.status.ordinal) {
            3 -> {
                EventBroadcaster.dispatchToAll(
                    sceneViewModel.request.sceneKey,
                    mapOf(
                        StringDecoder.decode(byteArrayOf(), 121) to StringDecoder.decode(byteArrayOf(), 229),
                    )
                )
            }

            4 -> {
                EventBroadcaster.dispatchToAll(
                    sceneViewModel.request.sceneKey,
                    mapOf(
                        StringDecoder.decode(byteArrayOf(), 252) to StringDecoder.decode(byteArrayOf(), 249),
                    )
                )
                // Clears canShow only if it is currently true; activities that do not implement
                // Activatable are skipped.
                sceneViewModel.canShow.compareAndSet(true, false)
                (activity as? Activatable)?.isActive = false
            }

            else -> {}
        }
    }
}
