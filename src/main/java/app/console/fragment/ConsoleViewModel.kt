package app.console.fragment

import OOO0OO.OooOoO.oOo000Oo
import app.base.viewmodel.BaseViewModel

class ConsoleViewModel : BaseViewModel() {
    @JvmField
    val runningState = oOo000Oo<Boolean>()
}
