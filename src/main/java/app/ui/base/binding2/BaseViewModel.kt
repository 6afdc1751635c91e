package app.ui.base.binding2

import app.framework.core.ui.base.viewmodel.common.PipeViewModel

import app.ui.base.marker.Marker

import androidx.lifecycle.MutableLiveData

abstract class BaseViewModel : PipeViewModel() {

  val finishEvent: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

  val dismissEvent: MutableLiveData<Marker> = MutableLiveData<Marker>()

  /** Called as the view model is cleared, when its page is gone for good. */
  open fun onDismiss() {}

  override fun onCleared() {
    super.onCleared()
    onDismiss()
  }
}
