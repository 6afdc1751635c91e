/*
 * Keeps a ready flag that starts false; when a ReadyFlagFunction sits in an Rx chain, each item
 * passes through unchanged while ReadyFlagUpdate sets the flag to true.
 */
package app.core.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.functions.Function

/** The promo page's state: whether its animation is ready. */
class PromoViewModel : ViewModel() {

    val isSplashReady = MutableLiveData(false)

    /** Marks [flag] ready. */
    class ReadyFlagUpdate(private val flag: MutableLiveData<Boolean>) {
        fun update() {
            // postValue lets the Rx thread set the flag; observers see true later on the main
            // thread.
            flag.postValue(true)
        }
    }

    /** Passes each loaded value on, marking the page ready. */
    class ReadyFlagFunction<T : Any>(private val update: ReadyFlagUpdate) : Function<T, T> {
        override fun apply(t: T): T {
            update.update()
            return t
        }
    }
}
