/*
 * Shows a reward dialog that reads a base reward from its arguments, multiplies it by the current
 * multiple from ProgressCounter, saves that product and displays the base amount and the multiple.
 * On creation it starts a four-tick countdown, hides the close view and loads a banner ad into
 * adContainer. Tapping the action button loads a reward ad, and each status it reports goes to
 * onRewardAdStatus. The countdown container is created in onActivityCreated and disposed in
 * onDestroyView.
 */
package app.reward.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.ad.loader3.AdLoader
import app.animation.fly.AppStatus
import app.animation.fly.LottieConfig
import app.animation.fly.ToastHelper
import app.award.progress.ProgressCounter
import app.base.util.LifecycleTaskRunner
import app.ui.display.ScreenSize
import app.bootstrap.EventBroadcaster
import app.bootstrap.AccountState
import app.databinding.RewardAdDialogBinding
import app.ui.shared.ClickTracker
import app.util.codec.StringDecoder
import app.util.codec.decryptBase64
import app.util.display.dp2px
import app.util.formatDecimal
import app.util.startZoom
import app.util.text.appendDecoded

import com.vellafen.api.biz.ad.entity.ad.AdStatus

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import net.rmkandroidrza.dwuctsalgebra.R

import java.util.concurrent.TimeUnit
import android.view.Gravity

class RewardAdDialog : AdItem<ViewDataBinding>() {

    /**
     * Base reward before the multiplier is applied; stays 0 when the arguments carry no value.
     */
    var rewardAmount: Float = 0f
    /**
     * Holds the countdown subscription so onDestroyView can stop it; null between views.
     */
    var timerDisposable: CompositeDisposable? = null

    /**
     * Built on first use, which is inside the action button's layout listener.
     */
    val adViewModel by lazy {
        LottieConfig()
    }

    /**
     * Runs the dismiss and gold-update tasks posted from onRewardAdStatus, constructed with this
     * fragment.
     */
    val observer = LifecycleTaskRunner(this)

    companion object {
        init {
            decryptBase64(byteArrayOf(), 149)
            StringDecoder.decode(byteArrayOf(), 13)
        }

        // Puts the reward into the arguments Bundle; onActivityCreated reads it back with a 0f
        // default.
        fun newInstance(f: Float): RewardAdDialog {
            val bundle = Bundle()
            bundle.putFloat(decryptBase64(byteArrayOf(), 12), f)
            return RewardAdDialog().apply { arguments = bundle }
        }
    }

    /**
     * Defaults to 1 and is replaced by ProgressCounter's current multiple in onActivityCreated.
     */
    var multiplier = 1

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        (getBinding() as RewardAdDialogBinding).goldView.setTag(R.id.dck, this)
        // Falls back to 0f both when arguments is null and when the key is absent.
        rewardAmount = arguments?.getFloat(decryptBase64(byteArrayOf(), 211), 0f) ?: 0f
        // Reuses an existing container and only creates one when none is held.
        if (timerDisposable == null) {
            timerDisposable = CompositeDisposable()
        }
        val disposable = timerDisposable
        if (disposable != null) {
            // Ticks once per second, four times in total
            val intervalRange = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(4L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // Adding to the container lets onDestroyView cancel the remaining ticks.
            disposable.add(intervalRange.subscribeBy(onNext = CountdownListener(this, 4L)))
        }
        // The event sent depends on the current model's ordinal; any ordinal other than 1 or 2
        // sends nothing.
        when (AppStatus.currentModel.ordinal) {
            1 -> {
                EventBroadcaster.instance.sendEvent(StringDecoder.decode(byteArrayOf(), 132))
            }

            2 -> {
                EventBroadcaster.instance.sendEvent(decryptBase64(byteArrayOf(), 227))
            }
        }
        val closeView = (getBinding() as RewardAdDialogBinding).closeView
        // Hidden at start, though its click listener is attached right away.
        closeView.visibility = View.GONE
        (getBinding() as RewardAdDialogBinding).closeView.setOnClickListener {
            // Reports -2 before dismissing, allowing state loss so the dismissal does not fail
            // after state is saved.
            this.dispatchResult(-2)
            dismissAllowingStateLoss()
        }
        multiplier = ProgressCounter.getInstance().currentMultiple()

        val multipleText = (getBinding() as RewardAdDialogBinding).multipleText
        multipleText.text = "${multiplier}"
        // Saves the product, e.g. 1.5 with a multiplier of 3 saves 4.5, while amountText and
        // goldView show the base 1.5.
        ProgressCounter.getInstance().saveReward(rewardAmount * multiplier)

        val amountText = (getBinding() as RewardAdDialogBinding).amountText
        amountText.text =
            StringDecoder.decode(byteArrayOf(), 97) + formatDecimal(
                rewardAmount,
                2
            ) + ""
        (getBinding() as RewardAdDialogBinding).goldView.setGoldNum(rewardAmount)
        val layoutTarget = (getBinding() as RewardAdDialogBinding).actionButton
        // Waits for layout because the button's width is 0 before it is measured; the listener
        // removes itself so the animation attaches once.
        layoutTarget.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                val button = (getBinding() as RewardAdDialogBinding).actionButton
                val halfWidth = button.width / 2
                val activity = requireActivity()
                // Horizontal offset is half the width minus 40dp; a 300px button at density 2
                // gives 150 - 80 = 70px.
                val offsetX = halfWidth - dp2px(activity, 40)
                val activity2 = requireActivity()
                val offsetY = dp2px(activity2, 10)
                val animation = adViewModel
                val rootLayout = (getBinding() as RewardAdDialogBinding).rootLayout
                animation.attachAnimation(
                    rootLayout,
                    (getBinding() as RewardAdDialogBinding).actionButton,
                    offsetX,
                    offsetY
                )
            }
        })
        val buttonView = (getBinding() as RewardAdDialogBinding).actionButton
        var buttonText = getString(R.string.i_6)
        // For a user who is not logged in, decoded text is combined with the button text.
        if (!AccountState.isLoggedIn()) {
            val builder = StringBuilder()
            buttonText = appendDecoded(byteArrayOf(), 226, builder, buttonText)
        }
        buttonView.text = buttonText
        val zoomTarget = (getBinding() as RewardAdDialogBinding).actionButton
        val lifecycleOwner = getViewLifecycleOwner()
        zoomTarget.startZoom(lifecycleOwner)
        (getBinding() as RewardAdDialogBinding).actionButton.setOnClickListener {
            val clickedButton = (getBinding() as RewardAdDialogBinding).actionButton
            // Disabled on tap so repeated taps do not start further ad loads.
            clickedButton.setEnabled(false)

            when (AppStatus.currentModel.ordinal) {
                1 -> {
                    EventBroadcaster.instance.sendEvent(StringDecoder.decode(byteArrayOf(), 218))
                }

                2 -> {
                    EventBroadcaster.instance.sendEvent(decryptBase64(byteArrayOf(), 117))
                }
            }
            val adKey = decryptBase64(byteArrayOf(), 46)
            val childFragmentManager = getChildFragmentManager()
            // Loads through the child fragment manager and forwards every status to
            // onRewardAdStatus.
            AdLoader.loadAd(adKey, childFragmentManager) { adStatus ->
                this@RewardAdDialog.onRewardAdStatus(adStatus)
            }
        }
        val bannerKey = decryptBase64(byteArrayOf(), 252)
        val adContainer = (getBinding() as RewardAdDialogBinding).adContainer
        // The banner callback acts only on SHOW_SUCCESS; the follow-up again depends on the model
        // ordinal.
        AdLoader.loadAdInto(bannerKey, adContainer, this) { status ->
            if (status == AdStatus.SHOW_SUCCESS) {
                when (AppStatus.currentModel.ordinal) {
                    1 -> {
                        ClickTracker.trackBack()
                    }

                    2 -> {
                        EventBroadcaster.instance.sendEvent(StringDecoder.decode(byteArrayOf(), 8))
                    }
                }
            }
        }
    }

    /**
     * Handles status ordinals 3, 5, 6 and 7 and ignores the rest; dismissal and the gold update go
     * through observer instead of running inline.
     */
    private fun onRewardAdStatus(adStatus: AdStatus) {
        // Dispatched on the ordinal of the reward ad status
        when (adStatus.ordinal) {
            3 -> {
                AppStatus.reportStatus()
                if (AppStatus.currentModel.ordinal == 1) {
                    EventBroadcaster.instance.sendEvent(StringDecoder.decode(byteArrayOf(), 177))
                }
            }
            5 -> {
                observer.post(DismissRunnable(this))
            }
            6 -> {
                observer.post(GoldUpdateTask(this))
            }
            7 -> {
                ToastHelper.showToast(
                    getString(R.string.wb4),
                    (getBinding() as RewardAdDialogBinding).actionButton
                )
            }
        }
    }

    /**
     * Inflates without attaching, so the parent only supplies layout parameters.
     */
    override fun createBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate<RewardAdDialogBinding>(
            layoutInflater,
            R.layout.znz,
            viewGroup,
            false
        )
    }

    override fun onStart() {
        super.onStart()
        // Sized in onStart because the dialog window exists by then; it fills the screen
        // dimensions and is anchored to the top.
        getDialog()?.window?.setLayout(ScreenSize.screenWidth(), ScreenSize.screenHeight())
        getDialog()?.window?.attributes?.gravity = Gravity.TOP
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any remaining ticks, and clearing the field makes the next onActivityCreated build
        // a fresh container.
        timerDisposable?.dispose()
        timerDisposable = null
    }

    override fun initData() {
    }
}
