package app.base.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A view model whose subscriptions end when it is cleared. */
abstract class BaseViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    /** Loading, done, or a message for the page. */
    val uiState = MutableLiveData<UiState>()

    fun launch(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(context, block = block)

    /** Runs a request with the loading state shown; a failure becomes a message. */
    fun launchOn(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch {
            uiState.value = ShowLoading
            try {
                kotlinx.coroutines.withContext(context, block)
                uiState.value = HideLoading
            } catch (e: Exception) {
                uiState.value = ShowToast(e.toString())
            }
        }

    fun addCloseable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
