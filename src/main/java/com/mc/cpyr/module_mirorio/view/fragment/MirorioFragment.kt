/*
 * Runs a scratch-card screen. A throttled button click sends a remote scratch request, and its
 * result goes to a reset action. When the scratch animation ends, its listener updates the view
 * model's remaining count, index and award, then serializes the shared state record and saves it
 * on a background thread. The fragment observes view-model LiveData to show marquee messages, an
 * ad for awards, and three kinds of reward dialog through a lazily built DialogHelper. A number
 * animator is chosen once from a fixed anim type, and refreshBalance uses it to animate the
 * scratch view between the previous and current balance, playing a shared sound each time.
 */
package com.mc.cpyr.module_mirorio.view.fragment

import android.animation.Animator
import android.content.Intent
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import app.android.Components
import app.file.Logger
import app.util.crypto.CryptoUtils.AppLogger as ApiClient
import core.framework.base.remote.scratch.ScratchObservable
import core.framework.base.remote.scratch.ScratchParams
import app.ad.loader3.AdLoader as AdManager
import app.base.ui.BaseBindingFragment
import app.base.ui.BaseViewModel
import app.base.ui.ShowToast as MessageEvent
import app.award.progress.ProgressCounter as UserStore
import app.ui.pulse.pulse
import app.reward.dialog.DialogHelper
import app.reward.dialog.CountdownFragment as DropDialog
import app.reward.dialog.RewardAdDialog as MultiplierDialog
import app.reward.dialog.GoldRewardDialog as RewardDialog
import com.app.core.common.state.AppState
import app.animation.fly.FlyAnimator as CoinFlyHelper
import app.animation.fly.DateUtils
import app.animation.fly.AppStatus as ModelTracker
import app.animation.fly.LottieConfig as PageState
import app.animation.fly.SoundPlayer
import app.ui.animation.SecondaryAnimatorDriver as ComboTextAnimator
import app.ui.animation.PrimaryAnimatorDriver as FadeTextAnimator
import app.ui.animation.AnimatorDriver as NumberAnimator
import app.ui.animation.FloatAnimator as ScrollTextAnimator
import app.ui.animation.AnimatorSetDriver as ValueTextAnimator
import app.ui.marquee.MarqueeStartTask as StartMarqueeRunnable
import app.award.model.AwardState as ScratchRecord
import app.award.viewmodel.NoOpConsumer as IgnoreResultConsumer
import app.award.viewmodel.ErrorLogger as SaveErrorConsumer
import app.award.viewmodel.AwardViewModel as ScratchersViewModel
import core.game.app.scratchers.databinding.FragmentScratchersBinding
import app.mirorio.award.WalletBalanceObserver as AnimValueObserver
import app.mirorio.award.AdStatusAction as AwardAdCallback
import app.mirorio.award.MirorioDialogAction as DropDialogCallback
import app.mirorio.award.ScratchAnimatorListener as FlyCoinCallback
import app.mirorio.award.MirorioRefreshAction as MultiplierDialogCallback
import app.mirorio.award.MirorioRedrawAction as RewardDialogCallback
import app.mirorio.award.ScratchButtonLayoutListener as ScratchLayoutListener
import app.mirorio.award.MirorioResetAction as ScratchResultHandler
import app.bootstrap.WeightedPicker as AwardPool
import app.support.tools.common.EventReporter
import core.secure.string.codec.impl.StringCipher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import net.rmkandroidrza.dwuctsalgebra.R
import support.text.StringDecoder

/**
 * Registered under a router path so the screen can be opened by that path instead of by class
 * reference.
 */
@Route(path = "/mirorio/pages/home")
class MirorioFragment : BaseBindingFragment() {
    /**
     * Assigned once in onViewCreated before refreshBalance runs there; while it is null, the ?.
     * call in refreshBalance skips the animation.
     */
    var animController: NumberAnimator? = null
    /**
     * Mirrors the checked state of the sound switch and is written only by that switch's listener.
     */
    var soundEnabled = false
    /**
     * Lazy so the DialogHelper is built on the first dialog request rather than during fragment
     * construction; read through getAnimHelper.
     */
    val helperLazy = lazy { DialogHelper(this) }
    companion object {
        const val initialIndex = 0

        /**
         * Makes the scratch view visible if it is hidden, then starts a fly animation inside
         * animContainer from the scratch view to the toolbar's wallet view, passing 4 and a
         * FlyCoinCallback bound to the fragment; JvmStatic lets Java callers reach it without the
         * companion.
         */
        @JvmStatic
        fun playCoinFly(fragment: MirorioFragment) {
            val scratchView = (fragment.binding as FragmentScratchersBinding).content.scratchView
            if (scratchView.visibility != View.VISIBLE) {
                (fragment.binding as FragmentScratchersBinding).content.scratchView.visibility = View.VISIBLE
            }
            CoinFlyHelper.fly(
                (fragment.binding as FragmentScratchersBinding).animContainer,
                (fragment.binding as FragmentScratchersBinding).content.scratchView,
                (fragment.binding as FragmentScratchersBinding).toolbar.getWalletView(),
                4,
                FlyCoinCallback(fragment)
            )
        }
    }

    /**
     * Attached to the scratch animation: start disables the scratch button so no second scratch
     * begins mid-animation, and end re-enables it and applies the scratch.
     */
    val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            (binding as FragmentScratchersBinding).content.scratchButton.isEnabled = true
            val viewModel = getScratchViewModel()
            // The count is decremented before the test, so a scratch with amount 0 leaves it at -1
            // and posts a toast message instead of an award.
            if (--viewModel.amount < 0) {
                viewModel.uiState.setValue(MessageEvent(StringDecoder.decode(byteArrayOf(), 199)))
            } else {
                // The index rises by one per scratch, e.g. 1, 2, 3, 4; only at 4, 8 and so on does
                // the picked type reach awardTypeLiveData, whose observer shows an ad, while the
                // other scratches post the amount directly.
                viewModel.index++
                viewModel.visibleLiveData.setValue(true)
                // Picks from the configured weighted pool; the cast requires config.typeAwards to
                // hold an AwardPool of GameAwardType.
                val type = (viewModel.config.typeAwards.value as AwardPool<GameAwardType>).pick().value
                // every fourth scratch goes through the award flow
                if (viewModel.index % 4 == 0) {
                    viewModel.awardTypeLiveData.setValue(type)
                } else {
                    viewModel.postAwardAmount(type)
                }
                // Copies the new count into the record before it is serialized further down, so
                // the saved state matches what the message shows.
                viewModel.state.amount = viewModel.amount
                viewModel.messageLiveData.setValue(
                    StringCipher.decryptBase64(byteArrayOf(), 121) + viewModel.amount + ""
                )
                val key = StringCipher.decryptBase64(byteArrayOf(), 223)
                val record = viewModel.state
                // When the record's start time falls on a different day from now, both times are
                // logged and the record is reset before saving.
                if (DateUtils.isDifferentDay(record.startMillis)) {
                    Logger.tag(StringDecoder.decode(byteArrayOf(), 144)).d(
                        StringDecoder.decode(byteArrayOf(), 120)
                                + ScratchRecord::class.java.simpleName
                                + StringCipher.decryptBase64(byteArrayOf(), 39)
                    )
                    Logger.tag(StringDecoder.decode(byteArrayOf(), 144)).d(
                        StringCipher.decryptBase64(byteArrayOf(), 16) + record.startMillis
                                + StringDecoder.decode(byteArrayOf(), 125) + System.currentTimeMillis()
                                + StringCipher.decryptBase64(byteArrayOf(), 174)
                    )
                    record.reset()
                }
                // Uses the app-wide Gson instance; the save runs on the io scheduler, and its
                // result returns on the main thread, where success is ignored and errors go to
                // SaveErrorConsumer with the view model.
                val json = Components.baseAppComponent.gson().toJson(record)
                val service = ApiClient.getInstance()
                // The subscription is handed to the view model's addCloseable rather than kept by
                // the fragment.
                viewModel.addCloseable(
                    service.save(key, json)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(IgnoreResultConsumer, SaveErrorConsumer<Throwable>(viewModel))
                )
            }
            (binding as FragmentScratchersBinding).content.scratchAnim.cancelAnimation()
            (binding as FragmentScratchersBinding).content.scratchAnim.progress = 0.0f
        }

        // Disabling here pairs with the re-enable at the start of onAnimationEnd.
        override fun onAnimationStart(animation: Animator) {
            (binding as FragmentScratchersBinding).content.scratchButton.isEnabled = false
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Binds the view model into the content layout first, then wires every observer, listener and
     * animator, and finally runs the first balance refresh.
     */
    override fun onViewCreated() {
        EventReporter.report(StringCipher.decryptBase64(byteArrayOf(), 156))
        with(binding as FragmentScratchersBinding) {
            content.viewModel = this@MirorioFragment.getScratchViewModel()

            // An empty list leaves the marquee unchanged; otherwise the list is copied, and the
            // start is posted to the view's queue so it runs after the current frame's work.
            this@MirorioFragment.getScratchViewModel().linesLiveData.observe(this@MirorioFragment, Observer { initialList ->
                    val marqueeView = (binding as FragmentScratchersBinding).content.marqueeView
                    val inAnimRes = android.R.anim.slide_in_left
                    val outAnimRes = android.R.anim.slide_out_right
                    if (initialList.isNotEmpty()) {
                        marqueeView.messages = ArrayList(initialList)
                        marqueeView.post(StartMarqueeRunnable(marqueeView, inAnimRes, outAnimRes))
                    }
                })
            this@MirorioFragment.getScratchViewModel().visibleLiveData.observe(this@MirorioFragment, BooleanObserver)
            // Each award type emitted here shows an ad through AdManager on the child fragment
            // manager, and AwardAdCallback receives the fragment and that type.
            this@MirorioFragment.getScratchViewModel().awardTypeLiveData.observe(this@MirorioFragment, Observer<GameAwardType> {
                AdManager.show(
                    StringDecoder.decode(byteArrayOf(), 210),
                    childFragmentManager,
                    AwardAdCallback(this@MirorioFragment, it)
                )
            } )

            // Shows a DropDialog built with 5 on the parent fragment manager and passes the
            // emitted value to DropDialogCallback.
            this@MirorioFragment.getScratchViewModel().redPacketLiveData.observe(this@MirorioFragment, Observer<Float>
            {
                getAnimHelper().showDialog(
                    DropDialog.newInstance(5),
                    parentFragmentManager,
                    StringCipher.decryptBase64(byteArrayOf(), 191),
                    DropDialogCallback(this@MirorioFragment, it)
                )
            })
            // Shows a RewardDialog built from the emitted value; RewardDialogCallback gets only
            // the fragment, not the value.
            this@MirorioFragment.getScratchViewModel().giftBagLiveData.observe(this@MirorioFragment, Observer<Float> {
                getAnimHelper().showDialog(
                    RewardDialog.newInstance(it),
                    parentFragmentManager,
                    StringDecoder.decode(byteArrayOf(), 202),
                    RewardDialogCallback(this@MirorioFragment)
                )
            })
            // Shows a MultiplierDialog built from the emitted value, with MultiplierDialogCallback
            // bound to the fragment.
            this@MirorioFragment.getScratchViewModel().goldLiveData.observe(this@MirorioFragment,Observer<Float>{
                getAnimHelper().showDialog(
                    MultiplierDialog.newInstance(it),
                    parentFragmentManager,
                    StringCipher.decryptBase64(byteArrayOf(), 133),
                    MultiplierDialogCallback(this@MirorioFragment)
                )
            })

            content.soundSwitch.setOnCheckedChangeListener { _, isChecked ->
                this@MirorioFragment.soundEnabled =isChecked
            }
            // The type is fixed, so the when below always takes the branch matching VALUE's
            // ordinal.
            val mirorioAnimType = AnimType.VALUE
            // Passed to each animator so any LiveData it supplies is observed by an
            // AnimValueObserver with this fragment as lifecycle owner.
            val observeCallback: (LiveData<*>) -> Unit = { liveData ->
                liveData.observe(this@MirorioFragment, AnimValueObserver(this@MirorioFragment))
            }
            animController = when (mirorioAnimType.ordinal) {
                0 -> ValueTextAnimator(this@MirorioFragment, observeCallback)
                1 -> ScrollTextAnimator(this@MirorioFragment, observeCallback)
                2 -> FadeTextAnimator(this@MirorioFragment, observeCallback)
                3 -> ComboTextAnimator(this@MirorioFragment, observeCallback)
                else -> throw NoWhenBranchMatchedException()
            }
            content.scratchAnim.addAnimatorListener(animatorListener)
            // throttleFirst keeps only the first click in each one-second window, so three taps
            // within 0.4 s start one scratch. If AppState is not ready, a toast shows R.string.x1d
            // instead; otherwise a scratch request is made and its result is handled on the main
            // thread by ScratchResultHandler.
            content.scratchButton.clicks()
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribeBy(onNext = {
                    if (!AppState.isReady) {
                        Toast.makeText(requireContext(), getString(R.string.x1d), Toast.LENGTH_SHORT).show()
                    } else {
                        ScratchObservable(
                            ScratchParams(
                                StringCipher.decryptBase64(byteArrayOf(), 19),
                                StringDecoder.decode(byteArrayOf(), 1)
                            )
                        )
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(onNext = ScratchResultHandler(this@MirorioFragment))
                    }
                })
            // Both toolbar actions finish the hosting activity; back also sends a local broadcast
            // through the application context.
            toolbar.setToolbarListener(object: CommonHeaderToolbar.OnToolbarListener{
                override fun onWalletClick() {
                    requireActivity().finish()
                }
                override fun onBackClick() {
                    requireActivity().finish()
                    LocalBroadcastManager.getInstance(Components.baseAppComponent.context())
                        .sendBroadcast(Intent(StringDecoder.decode(byteArrayOf(), 38)))
                }

            })
            // Recomputes layout-dependent state through ScratchLayoutListener whenever the
            // button's bounds change.
            content.scratchButton.addOnLayoutChangeListener(ScratchLayoutListener(this@MirorioFragment))
            content.scratchButton.apply {
                // The pulse is bound to the fragment lifecycle rather than to the view.
                pulse(this@MirorioFragment.lifecycle)
            }
            // scaleFactor starts at 0, so this first run passes 0 as the previous value and the
            // stored balance as the new one.
            refreshBalance()
        }
    }

    override fun getViewModel(): BaseViewModel = getScratchViewModel()
    /**
     * Activity-scoped with NewInstanceFactory, so ScratchersViewModel needs a no-argument
     * constructor and the same instance is returned for every request from that activity.
     */
    val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[ScratchersViewModel::class.java]
    }
    val defaultStateLazy = lazy { PageState() }
    /**
     * Inflated with attachToParent false, which leaves adding the root view to the container to
     * the base class.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding
        = DataBindingUtil.inflate<FragmentScratchersBinding>(inflater, R.layout.ho, container, false)

    object BooleanObserver : Observer<Boolean> {
        override fun onChanged(value: Boolean) {}
    }

    override fun onLoadData() {
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getAnimHelper(): DialogHelper = helperLazy.value

    fun getScratchViewModel(): ScratchersViewModel = viewModelLazy.value

    /**
     * Holds the balance from the last refreshBalance call; it starts at 0.
     */
    var scaleFactor = 0f
    /**
     * Reads the current value from UserStore and passes the previous and new values to the
     * animator over 1000 ms, e.g. previous 120 and new 150, then keeps 150 for the next call. The
     * shared MediaPlayer is created only once, with the application context so it does not hold
     * this fragment, and it is started on every call.
     */
    fun refreshBalance() {

        val toValue = scaleFactor
        scaleFactor = UserStore.getInstance().value()
        animController?.start(
            (binding as FragmentScratchersBinding).content.scratchView,
            1000L,
            toValue,
            scaleFactor
        )

        val context = requireContext()
        if (SoundPlayer.player == null) {
            SoundPlayer.player = MediaPlayer.create(context.applicationContext, R.raw.hcv)
        }
        SoundPlayer.player?.start()

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen marks the SCRATCH model again.
        ModelTracker.setModel(Model.SCRATCH)
    }
}
