package app.wallpaper.viewmodel

import androidx.lifecycle.MutableLiveData as oOo000Oo
import app.base.ui.BaseViewModel

class ObjectListState : BaseViewModel() {
    val items = oOo000Oo<List<Any>>()
}
