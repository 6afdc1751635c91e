package app.wallpaper.viewmodel

import OOO0OO.OooOoO.oOo000Oo
import app.base.ui.BaseViewModel

class ObjectListState : BaseViewModel() {
    val items = oOo000Oo<List<Any>>()
}
