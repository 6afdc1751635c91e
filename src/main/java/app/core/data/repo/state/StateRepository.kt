/*
 * One lazily created instance per process holds a LiveData of the latest status event. Every
 * observer that asks for the repository therefore shares the same stream.
 */
package app.core.data.repo.state

import androidx.lifecycle.MutableLiveData
import app.core.data.model.StatusEvent

/** Holds the latest SDK state event for whoever observes it. */
class StateRepository private constructor() {

    val stateEvents = MutableLiveData<StatusEvent>()

    companion object {
        private val repository by lazy { StateRepository() }

        @JvmStatic
        fun getInstance(): StateRepository = repository
    }
}
