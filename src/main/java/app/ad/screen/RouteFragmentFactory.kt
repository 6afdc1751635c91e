/*
 * Builds a fragment for a flow by routing through ARouter instead of creating it directly.
 * newFragment derives a FlowPath, broadcasts two events with that path's param and logs the flow
 * key. It then resolves a Fragment by route, passing the path and whether the config's source
 * already has an ad loaded. attach sets the host's priority, layout and visibility exactly as the
 * flow factory does.
 */
package app.ad.screen

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import app.bootstrap.EventBroadcaster
import ad.config2.RemoteConfig
import app.routing.listener.Task
import app.config3.Constants
import app.config3.FragmentConfig
import app.fragment.flow.FragmentFactory
import app.fragment.flow.FragmentHandler
import app.lock.help.HelpTracker
import com.codec.builder.core.BuilderStringDecoder
import com.codec.simple.bytes.array.TextDecoder
import com.lib.util.text.codec.ByteArrayDecoder
import com.lib.util.view.layout.values.LayoutValues
import strings.decode.StringDecoder

class RouteFragmentFactory(
    /** 页面配置 */
    private val config: FragmentFactory.FlowConfig,
) : FragmentHandler {
    override fun attach(fragmentConfig: FragmentConfig) {
        fragmentConfig.priority = 17
        fragmentConfig.setLayout(LayoutValues.layoutValue(), LayoutValues.layoutValue(), LayoutValues.layoutValue(), LayoutValues.layoutValue())
        fragmentConfig.visible = true
    }
    /**
     * 创建Fragment
     */
    override fun newFragment(
        navRule: RemoteConfig.NavRule,
        task: Task,
    ): Fragment {
        val flowPath = config.toFlowPath()
        //发送事件
        val eventBytes = byteArrayOf()
        ByteArrayDecoder.decode(eventBytes, 122)
        EventBroadcaster.dispatchToAll(String(eventBytes, Charsets.UTF_8), flowPath.param)
        //打印日志
        val logBytes = byteArrayOf()
        ByteArrayDecoder.decode(logBytes, 56)
        // The log line ends with the flow key followed by a closing bracket.
        HelpTracker.tracker.log(String(logBytes, Charsets.UTF_8) + StringDecoder.decode(byteArrayOf(), 53) + flowPath.getFlowKey() + "]")
        val keyBytes = byteArrayOf()
        EventBroadcaster.dispatchToAll(BuilderStringDecoder.decode(keyBytes, 54, keyBytes, Charsets.UTF_8), flowPath.param)
        // Sampled once at creation, so an ad that loads later is not reflected in this extra.
        val isAdLoad = config.source.isAdLoaded()
        // The navigation result is cast safely; a null or non-Fragment result throws
        // NullPointerException instead of returning null.
        return ARouter.getInstance().build(TextDecoder.decode(byteArrayOf(), 49))
            .withSerializable(Constants.text, flowPath)
            .withBoolean(StringDecoder.decode(byteArrayOf(), 214), isAdLoad)
            .navigation() as? Fragment
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 224))
    }

}
