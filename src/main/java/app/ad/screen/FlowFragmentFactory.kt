/*
 * Builds the fragment for an ad flow and reports its progress as broadcast events. newFragment
 * turns the config into a FlowPath, broadcasts one event carrying that path's param, and returns
 * an AdItem wired to an AdStatusCallback that holds the same path. The callback logs each AdStatus
 * it receives and, for three particular ordinals, broadcasts another event with that same param,
 * so every event tied to one fragment shares one param. attach only fills in the host's
 * FragmentConfig and shares no state with fragment creation.
 */
package app.ad.screen

import androidx.fragment.app.Fragment
import app.bootstrap.EventBroadcaster
import ad.config2.RemoteConfig
import app.routing.listener.Task
import app.config3.FragmentConfig
import app.fragment.flow.FragmentFactory
import app.fragment.flow.FragmentHandler
import app.lock.help.HelpTracker
import app.catalog.model.Action
import com.codec.simple.bytes.array.TextDecoder
import com.lib.util.view.layout.values.LayoutValues
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

/**
 * Holds only the config, so each newFragment call derives a fresh FlowPath from it.
 */
class FlowFragmentFactory(
    /** 页面配置 */
    private val config: FragmentFactory.FlowConfig,

    ) : FragmentHandler {

    companion object {
        init {
            //解码一个不再使用的字符串
            val bytes = ByteArray(14)
            for (i in 13 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 178).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }

    override fun attach(fragmentConfig: FragmentConfig) {
        // The host's FragmentConfig is changed in place and nothing is returned, so these values
        // take effect through that shared object.
        fragmentConfig.priority = 17
        fragmentConfig.setLayout(LayoutValues.layoutValue(), LayoutValues.layoutValue(), LayoutValues.layoutValue(), LayoutValues.layoutValue())
        fragmentConfig.visible = true
    }
    /**
     * 创建Fragment
     */
    override fun newFragment(
        navRule: RemoteConfig.NavRule,
        task: Task
    ): Fragment {
        // This one FlowPath feeds both the opening event and the callback, which keeps the param
        // identical across all events for this fragment.
        val flowPath = config.toFlowPath()
        //发送事件
        val eventBytes = ByteArray(20)
        // The loop walks from the last index down, so each byte is combined with its predecessor
        // before that predecessor changes; index 0 has no predecessor, so it takes a fixed key
        // instead.
        for (i in 19 downTo 1) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        eventBytes[0] = (eventBytes[0].toInt() xor 0).toByte()
        // The event is dispatched before AdItem is created, so listeners receive it even if
        // fragment creation later fails.
        EventBroadcaster.dispatchToAll(String(eventBytes, Charsets.UTF_8), flowPath.param)
        val nameBytes = ByteArray(9)
        for (i in 8 downTo 1) {
            nameBytes[i] = (nameBytes[i].toInt() xor nameBytes[i - 1].toInt()).toByte()
        }
        nameBytes[0] = (nameBytes[0].toInt() xor 26).toByte()
        //返回Fragment
        return AdItem.newInstance(String(nameBytes, Charsets.UTF_8), AdStatusCallback<Any?>(flowPath))

    }

    /**
     * Receives status updates for one FlowPath and turns selected ones into broadcasts; it keeps
     * no state beyond the path.
     */
    class AdStatusCallback<T>(private val path: FlowPath) : Action<AdStatus> {
        /**
         * 广告状态回调
         */
        override fun accept(status: AdStatus) {
            status as AdStatus?

            //添加日志
            HelpTracker.tracker.log(TextDecoder.decode(byteArrayOf(), 84) + status)

            //处理广告状态回调
            if (status != null) {
                // Only ordinals 3, 4 and 6 send an event, each with its own decoded name plus the
                // path's param; any other ordinal is only logged.
                when (status.ordinal) {
                    3 -> {
                        val bytes = ByteArray(18)
                        for (i in 17 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 130).toByte()
                        EventBroadcaster.dispatchToAll(String(bytes, Charsets.UTF_8), path.param)
                    }
                    4 -> {
                        val bytes = ByteArray(19)
                        for (i in 18 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 46).toByte()
                        EventBroadcaster.dispatchToAll(String(bytes, Charsets.UTF_8), path.param)
                    }
                    6 -> {
                        val bytes = ByteArray(25)
                        for (i in 24 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 177).toByte()
                        EventBroadcaster.dispatchToAll(String(bytes, Charsets.UTF_8), path.param)
                    }
                }
            }
        }

    }

}
