/*
 * Shows a countdown dialog with an ad button and a tip button. When the host activity is created,
 * it records a popup statistic and reads the countdown length from the arguments. It then starts a
 * one-second ticker that feeds ShowLastTipAction, wires both buttons, and renders the countdown
 * text with one enlarged character. The ticker lives in a CompositeDisposable that onDestroyView
 * disposes and clears. The tip button sets result -2, and a completed ad sets -1 through
 * ShowDialogClickListener.
 */
package app.reward.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.common.config.ObfuscationConfig
import app.reward.databinding.DialogCountdownBinding
import app.reward.stats.popup.PopupStats
import app.util.codec.StringCodec
import app.util.text.TextCodec
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import lib.strings.StringDecoder

class CountdownFragment : AdItem<ViewDataBinding>() {

    companion object {
        init {
            // decoded once when the class loads; the results are discarded
            StringDecoder.decode(byteArrayOf(), 209)
            StringCodec.decode(byteArrayOf(), 97)
        }

        /**
         * Puts the index into a fresh arguments Bundle under a decoded key before returning the
         * fragment.
         */
        fun newInstance(index: Int): CountdownFragment {
            val bundle = Bundle()
            bundle.putInt(StringCodec.decode(byteArrayOf(), 167), index)
            val fragment = CountdownFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Null until onActivityCreated runs, and set back to null in onDestroyView.
     */
    var countdownTimer: CompositeDisposable? = null
    var countdownSeconds = 5

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DialogCountdownBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        PopupStats.onCreated()

        // Falls back to 5 when there are no arguments or the key is absent.
        countdownSeconds = arguments?.getInt(StringCodec.decode(byteArrayOf(), 178), 5) ?: 5
        // Reuses an existing container, so a new one is made only after onDestroyView has cleared
        // the field.
        countdownTimer = countdownTimer ?: CompositeDisposable()
        countdownTimer?.apply {
            // With zero initial delay and take(4), ticks 0, 1, 2 and 3 arrive about one second
            // apart, starting at once, and then the stream completes. The work is scheduled on io
            // but observed on the main thread, so the action can touch views.
            add(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(4L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = ShowLastTipAction(this@CountdownFragment, 4L)))
        }
        (binding as DialogCountdownBinding).adButton.setOnClickListener(ShowDialogClickListener(this))
        (binding as DialogCountdownBinding).tipButton.setOnClickListener { setResult(-2); dismissAllowingStateLoss() }
        // Appends the seconds to a decoded prefix, so with the default of 5 the text ends in "5".
        var info = StringDecoder.decode(byteArrayOf(), 14) + countdownSeconds + ""
        // Outside production mode the built text goes through TextCodec.transform before it is
        // shown.
        if (!ObfuscationConfig.isProductionMode()) {
            info = TextCodec.transform(byteArrayOf(), 226, StringBuilder(), info)
        }
        val contentStr = SpannableString(info)
        // The span covers the single character just after the marker, at 54 dip. If the marker is
        // absent, indexOf gives -1 and the span falls on index 0.
        val start = contentStr.indexOf(StringCodec.decode(byteArrayOf(), 106))
        contentStr.setSpan(
            AbsoluteSizeSpan(54, true),
            start + 1,
            start + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        (binding as DialogCountdownBinding).countdownText.text = contentStr
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the ticker so its action no longer runs against the destroyed view.
        countdownTimer?.dispose()
        countdownTimer = null
    }

}
