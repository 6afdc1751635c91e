package app.console.fragment

import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseViewModel

class ConsoleViewModel : BaseViewModel() {
    @JvmField
    val runningState = MutableLiveData<Boolean>()

    /** The lines the console reports while it runs. */
    @JvmField
    val messages = MutableLiveData<String>()
}
