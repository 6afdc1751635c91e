/*
 * Gives view models a launch helper that runs suspend work in viewModelScope, printing and
 * swallowing anything thrown.
 */
package app.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class ApiViewModel : ViewModel() {
    /**
     * The block's result is discarded; callers get only the Job.
     */
    fun <T> launch(block: suspend () -> T): Job =
        viewModelScope.launch {
            try {
                block()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
}
