package app.console.fragment

import androidx.lifecycle.MutableLiveData as oOo000Oo
import app.base.ui.BaseViewModel

class ConsoleViewModel : BaseViewModel() {
    @JvmField
    val runningState = oOo000Oo<Boolean>()

    /** The lines the console reports while it runs. */
    @JvmField
    val messages = oOo000Oo<String>()
}
