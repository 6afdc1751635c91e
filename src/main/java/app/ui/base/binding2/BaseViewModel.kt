package app.ui.base.binding2

import app.framework.core.ui.base.viewmodel.common.PipeViewModel

import app.ui.base.marker.Marker

import androidx.lifecycle.MutableLiveData as ObservableSource

abstract class BaseViewModel : PipeViewModel() {

  val finishEvent: ObservableSource<Boolean> = ObservableSource<Boolean>()

  val dismissEvent: ObservableSource<Marker> = ObservableSource<Marker>()
}
