/*
 * Shows an ad fragment for a navigation flow and sends flow events tagged with the flow path's
 * param. attach fixes the host config for each attach: priority 80, all four layout arguments 0,
 * visible. newFragment sends one event as soon as the fragment is built. It then returns an AdItem
 * whose status callback sends a separate event for each of status ordinals 3, 4 and 6. Every other
 * status is ignored.
 */
package app.ad.flow

import androidx.fragment.app.Fragment
import app.ad.screen.AdItem
import app.bootstrap.EventBroadcaster
import ad.config2.RemoteConfig.NavRule
import app.catalog.model.Action
import app.config3.FragmentConfig
import app.fragment.flow.FragmentFactory.FlowConfig
import app.fragment.flow.FragmentHandler
import app.routing.listener.Task
import util.strings.StringDecoder

/**
 * @sketch 【广告】 根据流向显示广告
 */
class AdFlowHandler(private val config: FlowConfig) :
    FragmentHandler {
    /**
     * The same fixed values are written into the passed config on every call, overwriting whatever
     * it held.
     */
    override fun attach(fragmentConfig: FragmentConfig) {
        fragmentConfig.priority = 80
        fragmentConfig.setLayout(0, 0, 0, 0)
        fragmentConfig.visible = true
    }

    override fun newFragment(navRule: NavRule, task: Task): Fragment {
        // Computed once and captured by the callback below, so the opening event and every later
        // event carry the same param.
        val flowPath = config.toFlowPath()
        // xor-decode the string
        val bs = ByteArray(1)
        // Each byte is XORed with the one before it, from the end backwards, and then the first
        // byte with a constant, which builds the event name; with a one-byte array the loop body
        // never runs.
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (213 xor bs[0].toInt()).toByte()
        EventBroadcaster.broadcast(String(bs, Charsets.UTF_8), flowPath.param)

        return AdItem.newInstance(StringDecoder.decode(byteArrayOf(), 7), Action {
            // The status may be null, so ordinal is read null-safely; a null status falls to else
            // and sends nothing.
            when (it?.ordinal) {
                3 -> {
                    val bs = ByteArray(19)
                    for (i in 18 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    bs[0] = (61 xor bs[0].toInt()).toByte()
                    EventBroadcaster.broadcast(String(bs, Charsets.UTF_8), flowPath.param)
                }
                4 -> {
                    val bs = ByteArray(20)
                    for (i in 19 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    bs[0] = (78 xor bs[0].toInt()).toByte()
                    EventBroadcaster.broadcast(String(bs, Charsets.UTF_8), flowPath.param)
                }
                6 -> {
                    val bs = ByteArray(20)
                    for (i in 19 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    bs[0] = (95 xor bs[0].toInt()).toByte()
                    EventBroadcaster.broadcast(String(bs, Charsets.UTF_8), flowPath.param)
                }
                else -> {}
            }
        })
    }

}
