/*
 * Wraps a Lottie asset load as an Observable: each subscription starts or joins the load for the
 * given file and cache key, relaying success as onNext then onComplete, and failure as onError.
 */
package core.framework.base.remote.scratch

import app.android.Components
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/** Loads the scratch card's animation from the app's assets; emits it once, or the failure. */
class ScratchObservable(private val params: ScratchParams) : Observable<LottieComposition>() {

    override fun subscribeActual(observer: Observer<in LottieComposition>) {
        // With a non-null cacheKey, Lottie can return a cached composition or a task already
        // running for the same key instead of loading again.
        val task = LottieCompositionFactory.fromAsset(Components.baseAppComponent.context(), params.fileName, params.cacheKey)
        val onLoaded = LottieListener<LottieComposition> {
            observer.onNext(it)
            observer.onComplete()
        }
        val onFailed = LottieListener<Throwable> { observer.onError(it) }
        // onSubscribe comes before the listeners are added, as the Observable contract requires;
        // disposing removes both listeners, so a later result reaches no disposed observer.
        observer.onSubscribe(Disposable.fromAction {
            task.removeListener(onLoaded)
            task.removeFailureListener(onFailed)
        })
        // A task that has already finished may call a newly added listener at once, on this
        // thread.
        task.addListener(onLoaded)
        task.addFailureListener(onFailed)
    }
}
