package app.ui.base.binding2

import app.framework.core.ui.base.viewmodel.common.PipeViewModel

import app.ui.base.marker.Marker

import androidx.lifecycle.MutableLiveData as ObservableSource

abstract class BaseViewModel : PipeViewModel() {

  val finishEvent: ObservableSource<Boolean> = ObservableSource<Boolean>()

  val dismissEvent: ObservableSource<Marker> = ObservableSource<Marker>()

  /** Called as the view model is cleared, when its page is gone for good. */
  open fun onDismiss() {}

  override fun onCleared() {
    super.onCleared()
    onDismiss()
  }
}
