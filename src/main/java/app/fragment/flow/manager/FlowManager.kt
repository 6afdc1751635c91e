package app.fragment.flow.manager

import com.tz.gg.appproxy.config.bean.FlowPath

/** What a flow page was handed: the flow's path, and for a popup its animation and link. */
interface FlowManager {
    /** The animation source. */
    val extra: String

    /** The link opened from the page. */
    val url: String

    /** Seconds before the page opens its link by itself; none at 0. */
    val countdown: Int

    /** Whether the page shows its app icon. */
    val iconVisible: Boolean

    fun toFlowPath(): FlowPath
}
