/*
 * Wraps ARouter navigation to path as an Observable that emits one Fragment and completes. If
 * navigation gives no Fragment, it emits an error instead. Navigation runs synchronously on the
 * subscribing thread.
 */
package app.feed.route

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import core.text.StringDecoder
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * ARouter 路由的 Rx 包装
 */
class RouteFragmentSingle(
    val path: String
) : Observable<Fragment>() {

    public override fun subscribeActual(observer: Observer<in Fragment>) {
        val emitter = RouteEmitter(observer)
        // onSubscribe comes before run so the observer holds the disposable before any event
        // arrives.
        observer.onSubscribe(emitter)
        emitter.run()
    }

    inner class RouteEmitter(
        val observer: Observer<in Fragment>
    ) : MainThreadDisposable(), Runnable {
        override fun run() {
            val fragment = ARouter.getInstance()
                .build(path).navigation()
                    as? Fragment
            if (fragment == null) {
                // Both branches check isDisposed, so an observer that has disposed receives no
                // event. Disposal cannot stop the navigation itself.
                if (!isDisposed) {
                    observer.onError(NullPointerException("${StringDecoder.decode(byteArrayOf(), 119)}$path)"))
                }
            } else if (!isDisposed) {
                observer.onNext(fragment)
                observer.onComplete()
            }
        }

        override fun onDispose() {
            // 无法打断已发起的请求
        }
    }
}
