package ads.plaque

import app.fragment.flow.manager.FlowManager
import support.base.BaseModel

class FlowHost : BaseModel() {
    lateinit var flowManager: FlowManager

    val flowLazy = lazy {
        flowManager.toFlowPath()
    }

    /** What the page was handed: its animation and link. */
    fun getFlow(): FlowManager = flowManager

    /** How the page behaves: its countdown and icon. */
    fun getSettings(): FlowManager = flowManager
}
