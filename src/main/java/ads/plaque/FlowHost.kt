package ads.plaque

import app.fragment.flow.FragmentFactory.FlowConfig as FlowManager
import androidx.lifecycle.ViewModel as BaseModel

class FlowHost : BaseModel() {
    lateinit var flowManager: FlowManager

    val flowLazy = lazy {
        flowManager.toFlowPath()
    }
}
