package app.console.fragment

import androidx.lifecycle.MutableLiveData as oOo000Oo
import app.base.viewmodel.BaseViewModel

class ConsoleViewModel : BaseViewModel() {
    @JvmField
    val runningState = oOo000Oo<Boolean>()
}
