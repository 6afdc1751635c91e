package ads.plaque

import app.fragment.flow.manager.FlowManager
import support.base.BaseModel

class FlowHost : BaseModel() {
    lateinit var flowManager: FlowManager

    val flowLazy = lazy {
        flowManager.toFlowPath()
    }
}
