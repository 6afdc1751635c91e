/*
 * A custom Single that starts a Lottie asset load on subscribe and emits the composition unless
 * the observer has already disposed.
 */
package app.core.ui.ads

import app.android.Components
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Loads the animation of [item] from the assets once subscribed, and hands the composition on.
 * A failed load is left to Lottie's log: nothing is handed on then.
 */
class AdItemSource(private val item: AdItem) : Single<LottieComposition>() {

    override fun subscribeActual(observer: SingleObserver<in LottieComposition>) {
        // The empty disposable only records disposal; it does not stop the Lottie load.
        val disposable = Disposable.empty()
        observer.onSubscribe(disposable)
        val context = Components.baseAppComponent.context()
        // An empty cache key falls back to the file name, so every load of one asset shares a
        // cache entry.
        LottieCompositionFactory.fromAsset(context, item.name, item.cacheKey.ifEmpty { item.name })
            .addListener { composition -> if (!disposable.isDisposed) observer.onSuccess(composition) }
    }
}
