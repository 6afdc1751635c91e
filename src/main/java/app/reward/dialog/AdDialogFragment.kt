/*
 * Shows an ad in a dialog placed at the top of the screen, with the close control hidden until a
 * four-tick countdown ends. onActivityCreated sets everything up: it starts the Rx timer,
 * broadcasts an event, loads the ad into adContainer, and sets the close and skip handlers. Each
 * handler broadcasts its own event, sets result code -2 and dismisses. The timer's subscription
 * lives in a CompositeDisposable that onDestroyView disposes and clears.
 */
package app.reward.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.bootstrap.EventBroadcaster
import app.ad.loader3.AdLoader
import app.reward.databinding.DialogAdBinding
import app.util.codec.decryptBase64
import common.text.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AdDialogFragment : AdItem<ViewDataBinding>() {

    /**
     * Created in onActivityCreated and nulled in onDestroyView, so a recreated view gets a fresh
     * container. A disposed CompositeDisposable would dispose anything added to it at once.
     */
    private var disposable: CompositeDisposable? = null

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 71)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (binding as DialogAdBinding).closeView.visibility = View.GONE
        if (disposable == null) {
            disposable = CompositeDisposable()
        }
        disposable?.let { dis ->
            val duration = 4L
            // Emits 0, 1, 2 and 3 at 0, 1, 2 and 3 seconds, then completes because of take(4).
            // Ticks are observed on the main thread because the handler changes a view.
            val ob = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(duration)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            dis.add(
                ob.subscribeBy(
                    onNext = {
                        // the close button shows once the countdown has run out
                        if (it == duration - 1) {
                            (binding as DialogAdBinding).closeView.visibility = View.VISIBLE
                        }
                    }
                )
            )
        }
        EventBroadcaster.dispatchToAll(
            StringDecoder.decode(byteArrayOf(), 182),
            mapOf(StringDecoder.decode(byteArrayOf(), 162) to decryptBase64(byteArrayOf(), 33))
        )
        // The ad goes into adContainer. The status callback only broadcasts and never changes the
        // dialog.
        AdLoader.loadAdInto(
            adId = StringDecoder.decode(byteArrayOf(), 66),
            container = (binding as DialogAdBinding).adContainer,
            lifecycleOwner = this
        ) { status ->
            // only the AdStatus constant with ordinal 3 is reported
            if (status.ordinal == 3) {
                EventBroadcaster.dispatchToAll(
                    decryptBase64(byteArrayOf(), 251),
                    mapOf(StringDecoder.decode(byteArrayOf(), 162) to decryptBase64(byteArrayOf(), 214))
                )
            }
        }
        (binding as DialogAdBinding).closeView.setOnClickListener {
            EventBroadcaster.dispatchToAll(
                StringDecoder.decode(byteArrayOf(), 253),
                mapOf(StringDecoder.decode(byteArrayOf(), 130) to decryptBase64(byteArrayOf(), 241))
            )
            setResultCode(-2)
            // dismissAllowingStateLoss still dismisses after the state is saved, where a plain
            // dismiss would throw.
            dismissAllowingStateLoss()
        }
        (binding as DialogAdBinding).skipView.setOnClickListener {
            EventBroadcaster.dispatchToAll(
                decryptBase64(byteArrayOf(), 91),
                mapOf(decryptBase64(byteArrayOf(), 245) to decryptBase64(byteArrayOf(), 31))
            )
            // Skip ends the same way as close, with the same result code and dismissal. Only the
            // broadcast event differs.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops a countdown that is still running, so no tick reaches the binding after
        // its view is destroyed.
        disposable?.dispose()
        disposable = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, after super so the dialog window exists. If there is no dialog or
        // window, the safe-call chain does nothing.
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // attachToParent is false, so the root comes back unattached to container.
        return DialogAdBinding.inflate(inflater, container, false)
    }

    override fun initData() {}
}
