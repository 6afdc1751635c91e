/*
 * Each subscribe call subscribes the observer directly to RxBinding's clicks of the view, so
 * RxBinding's subscription rules, such as using the main thread, apply.
 */
package app.rx.binding.view

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/** The clicks of [view], one [Unit] a click. */
class ClicksObservable(private val view: View) : Observable<Unit>() {
    override fun subscribeActual(observer: Observer<in Unit>) {
        view.clicks().subscribe(observer)
    }
}
