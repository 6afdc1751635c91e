package app.base.ui

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** A view model whose subscriptions end when it is cleared. */
abstract class BaseViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    fun addCloseable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
