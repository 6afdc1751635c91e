package app.console.fragment

import androidx.lifecycle.MutableLiveData as oOo000Oo
import app.base.ui.BaseViewModel

class ConsoleViewModel : BaseViewModel() {
    @JvmField
    val runningState = oOo000Oo<Boolean>()
}
