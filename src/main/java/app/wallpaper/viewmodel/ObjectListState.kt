/*
 * Gives observers of this view model a LiveData that holds a list of untyped items.
 */
package app.wallpaper.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseViewModel

class ObjectListState : BaseViewModel() {
    val items = MutableLiveData<List<Any>>()
}
