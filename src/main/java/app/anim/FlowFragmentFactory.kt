package app.anim

import androidx.fragment.app.Fragment
import ad.config2.RemoteConfig
import app.config.bean.ConfigStore
import app.config3.FragmentConfig
import app.fragment.flow.FragmentHandler
import app.fragment.flow.FragmentFactory.FlowConfig
import app.lock.help.HelpTracker
import app.popup.args.PopupArgs
import app.routing.listener.Task
import support.strings.StringDecoder

class FlowFragmentFactory(private val config: FlowConfig) :
    FragmentHandler {

    override fun attach(config: FragmentConfig) {
        config.priority = 17 //设置优先级
        config.setLayout(0, 0, 0, 0)
        config.maxCount = 1
        config.showFullscreen = false
        config.cancelable = true
    }

    override fun newFragment(
        navRule: RemoteConfig.NavRule,
        task: Task,
    ): Fragment? {
        val flowPath = config.toFlowPath()
        val lotteStyle = ConfigStore.getRemoteConfig()?.tagList?.lotteStyle
        val openDelay: Int = lotteStyle?.openDelay?.toIntOrNull() ?: 5
        val animUrl: String = lotteStyle?.lotteUrl ?: ""
        val deepLinkUrl: String = lotteStyle?.deepLinkUrl ?: ""
        if (animUrl.isEmpty()) {
            HelpTracker.getTracker().track(
                StringDecoder.decode(byteArrayOf(), 135)
            )
            return null
        }
        val popupArgs = PopupArgs(
            100,
            navRule.isCloseSet,
            config.name
        ).apply {
            stepAdName1 = flowPath.getStepAdName(1)
            stepAdName2 = flowPath.getStepAdName(2)
            stepAdName3 = flowPath.getStepAdName(3)
            stepAdName4 = flowPath.getStepAdName(4)
            from = flowPath.from
            flowKey = flowPath.getFlowKey()
            params = flowPath.param
            fragment = config.enabled
            lotteUrl = animUrl
            iconUrl = deepLinkUrl
            pageIndex = openDelay
        }

        return FingerprintFragment.newInstance(popupArgs)
    }
}
