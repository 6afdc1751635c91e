/*
 * Shows a reward dialog for a gold amount passed in its arguments. Once the activity is created,
 * it fills the reward text and the gold view, wires the close and action buttons, loads an ad into
 * the container and starts a countdown that finally relabels and enables the action button. A
 * layout listener on the action button attaches the animation once the button has been laid out
 * and has a width, using the lazily built viewModel. The countdown subscription lives in a
 * CompositeDisposable that onDestroyView disposes, and the Factory builds instances with the
 * amount stored in a Bundle.
 */
package app.reward.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.bootstrap.EventBroadcaster
import app.ad.loader3.AdLoader
import app.animation.fly.LottieConfig
import app.core.ui.feature.databinding.RewardDialogBinding
import app.util.codec.cipher.impl.StringCipher
import common.text.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import net.rmkandroidrza.dwuctsalgebra.R
import java.util.concurrent.TimeUnit

class GoldRewardDialog : AdItem<RewardDialogBinding>() {

    /**
     * Built on first access, which happens in ButtonCenterListener after the action button's first
     * layout.
     */
    val viewModel = lazy { LottieConfig() }
    var gold = 0f
    private var disposable: CompositeDisposable? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RewardDialogBinding {
        return RewardDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBroadcaster.instance.broadcast(StringCipher.decrypt(byteArrayOf(), 117))
        requireBinding().goldView.setTag(R.id.dck, this)
        // If the arguments are null or lack the key, gold stays 0.0.
        gold = this.arguments?.getFloat(StringDecoder.decode(byteArrayOf(), 5), 0.0F) ?: 0.0F
        val spannableStr = SpannableString("+${gold}元")
        val index = spannableStr.indexOf(StringCipher.decrypt(byteArrayOf(), 220))
        // Text from the found marker to the end of the string is drawn at size 20, and the second
        // argument true makes that size in dip rather than pixels.
        spannableStr.setSpan(AbsoluteSizeSpan(20, true), index, spannableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireBinding().rewardText.text = spannableStr
        val actionButton = requireBinding().actionButton
        requireBinding().closeButton.setOnClickListener(DismissClickListener(this))
        actionButton.setOnClickListener(ConfirmDismissClickListener(this))

        actionButton.addOnLayoutChangeListener(ButtonCenterListener(this))

        AdLoader.loadAdInto(StringCipher.decrypt(byteArrayOf(), 42), requireBinding().container, this, listener = AdStatusHandler(this))
        requireBinding().goldView.setGoldNum(gold)
        // Keeps an existing container if one is already set, so earlier subscriptions stay
        // tracked.
        disposable = disposable ?: CompositeDisposable()
        // Ticks once per second for the countdown on the action button.
        val countdown = 4L
        // With countdown 4, take keeps ticks 0 to 3, so number runs 3, 2, 1, 0. The first three
        // ticks show the seconds left, and the fourth tick, three seconds in, sets the final label
        // and enables the button.
        disposable?.add(Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .take(countdown)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(CountdownUpdater(this, countdown))
            .subscribeBy(onNext = { count ->
                val number = countdown - 1 - count
                if (number > 0) {
                    requireBinding().actionButton.text = "坚决清除(${number}s)"
                } else {
                    requireBinding().actionButton.text = "一键清除"
                    requireBinding().actionButton.isEnabled = true
                }
            })
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops pending ticks so they no longer write to the binding after the view is gone.
        disposable?.dispose()
        disposable = null
    }

    override fun onStart() {
        super.onStart()
        // Pins the dialog window to the top of the screen, and does nothing when there is no
        // dialog or window.
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    companion object Factory {
        init {
            // Decoded once when the class loads; the results are not used.
            StringCipher.decrypt(byteArrayOf(), 239)
            StringDecoder.decode(byteArrayOf(), 177)
        }

        fun newInstance(gold: Float): GoldRewardDialog {
            val args = Bundle()
            // Stores the amount that onActivityCreated reads back into gold.
            args.putFloat(StringCipher.decrypt(byteArrayOf(), 96), gold)
            val fragment = GoldRewardDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
