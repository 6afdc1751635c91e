/*
 * Base view model that keeps Rx subscriptions until it is cleared and runs coroutines on
 * viewModelScope, reporting failures through uiState.
 */
package app.base.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * A view model whose subscriptions and jobs end when it is cleared; its page follows [uiState], where
 * a job started by [launch] or [launchOn] that fails reports its message as [ShowToast].
 */
abstract class BaseViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    val uiState = MutableLiveData<UiState>()

    fun addCloseable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Cancellation is rethrown so that clearing the model still stops the job; any other Exception
     * becomes ShowToast(message or ""), posted because block may run off the main thread.
     */
    fun launch(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(context) {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                uiState.postValue(ShowToast(e.message ?: ""))
            }
        }

    /** Runs a request with the loading state shown; a failure becomes a message. */
    fun launchOn(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting the value directly is allowed
            // here; only block moves to context.
            uiState.value = ShowLoading
            try {
                kotlinx.coroutines.withContext(context, block)
                // HideLoading follows success only; a failure replaces ShowLoading with
                // ShowToast(e.toString()), which includes the class name, and a cancellation
                // leaves ShowLoading in place.
                uiState.value = HideLoading
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                uiState.value = ShowToast(e.toString())
            }
        }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription that was given to addCloseable.
        disposables.clear()
    }
}
