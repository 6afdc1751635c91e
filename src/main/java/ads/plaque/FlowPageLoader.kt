/*
 * Builds the page that shows a loaded plaque ad for a navigation rule, or refuses when none is
 * loaded. newFragment resolves a locker key from the rule's ad key, asks AdLoader whether an ad is
 * ready, and broadcasts an event describing the request. It then either returns a PlaqueAdFragment
 * wired to a status listener, or runs the task and throws AdsException. The task runs when the ad
 * closes, or straight away before the throw.
 */
package ads.plaque

import ad.config.AdConfig
import ad.config.AdLoader
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ad.filter.model.AdStatusListener
import app.bootstrap.EventBroadcaster
import app.config3.FragmentConfig
import app.fragment.flow.FragmentFactory.FlowConfig
import app.fragment.flow.FragmentHandler
import ad.config2.RemoteConfig.NavRule
import app.routing.listener.Task
import app.routing.locker.LockerHelper
import app.storage.scan.EventLog
import app.util.codec.ByteStringDecoder
import app.util.text.BuilderStringDecoder
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.pipe.AdsException
import java.util.LinkedHashMap
import support.text.StringDecoder

/**
 * 广告展示页面
 */
class FlowPageLoader(private val flowHost: FlowConfig) : FragmentHandler {

    /**
     * Computed on first use and then reused by both the event parameters and the fragment, so
     * toFlowPath runs at most once per loader.
     */
    private val flowPathLazy = lazy(flowHost::toFlowPath)

    /**
     * Allows a single instance, marks it visible and makes it not cancelable.
     */
    override fun attach(config: FragmentConfig) {
        config.maxCount = 1
        config.visible = true
        config.cancelable = false
    }

    override fun newFragment(entry: NavRule, task: Task): Fragment {
        val lockerKey = LockerHelper.getLockerKey(entry.adKey)
        // This one flag picks the reported adId value and which branch builds the result.
        val ready = AdLoader.instance.hasAd(lockerKey)
        val flowKey = flowPathLazy.value.getFlowKey()
        val adConfig = AdConfig.instance.findAd(lockerKey)
        // Falls back to a fixed value when no config exists for the key, so the type entry is
        // never null.
        val type = adConfig?.type ?: StringDecoder.decode(byteArrayOf(), 119)
        val adId = if (ready) StringDecoder.decode(byteArrayOf(), 155) else ByteStringDecoder.decode(byteArrayOf(), 192)
        val source = StringDecoder.decode(byteArrayOf(), 237)
        // LinkedHashMap keeps the entries in insertion order for the broadcast.
        val parameters = LinkedHashMap<String, String>().apply {
            put(StringDecoder.decode(byteArrayOf(), 163), flowKey)
            put(StringDecoder.decode(byteArrayOf(), 124), adId)
            put(ByteStringDecoder.decode(byteArrayOf(), 131), lockerKey)
            put(StringDecoder.decode(byteArrayOf(), 236), type)
            put(ByteStringDecoder.decode(byteArrayOf(), 13), source)
        }
        EventBroadcaster.broadcast(StringDecoder.decode(byteArrayOf(), 95), parameters)
        parameters.clear()
        val fragment: Fragment
        if (ready) {
            val path: FlowPath = flowPathLazy.value
            // Show, error and load events are logged under the flow's name; only closing the ad
            // resumes the pending task.
            val adController = object : AdStatusListener() {
                override fun onShow() {
                    EventLog.logEvent(
                        flowHost.name,
                        mapOf(StringDecoder.decode(byteArrayOf(), 220) to ByteStringDecoder.decode(byteArrayOf(), 94))
                    )
                }

                override fun onError() {
                    EventLog.logEvent(
                        flowHost.name,
                        mapOf(StringDecoder.decode(byteArrayOf(), 103) to ByteStringDecoder.decode(byteArrayOf(), 92))
                    )
                }

                override fun onClose() {
                    task.execute()
                }

                override fun onLoad() {
                    EventLog.logEvent(
                        flowHost.name,
                        mapOf(ByteStringDecoder.decode(byteArrayOf(), 43) to ByteStringDecoder.decode(byteArrayOf(), 159))
                    )
                }
            }
            // The locker key travels in the fragment arguments under argKey, while the listener
            // and flow path are set directly on the instance.
            fragment = PlaqueAdFragment().apply {
                arguments = Bundle().apply {
                    putString(PlaqueAdFragment.argKey, lockerKey)
                }
                this.adController = adController
                flowPath = path
            }
        } else {
            AdLoader.instance.isAdReady(lockerKey)
            // With no ready ad, the task runs here instead of from onClose, and the AdsException
            // with code 211 carries a message built from the locker key.
            task.execute()
            val builder = BuilderStringDecoder.newBuilder(lockerKey)
            throw AdsException(211, BuilderStringDecoder.appendDecoded(byteArrayOf(), 18, builder))
        }
        return fragment
    }
}
