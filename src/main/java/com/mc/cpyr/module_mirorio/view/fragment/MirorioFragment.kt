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
import core.framework.base.common.app.holder.AppHolder
import core.framework.base.common.logging.print.Logger
import core.framework.base.common.network.api.ApiClient
import core.framework.base.remote.scratch.ScratchObservable
import core.framework.base.remote.scratch.ScratchParams
import core.game.app.common.ad.AdManager
import app.base.ui.BaseBindingFragment
import app.base.ui.BaseViewModel
import core.game.app.common.base.MessageEvent
import core.game.app.common.data.store.UserStore
import core.game.app.common.ext.startBreathing
import app.reward.dialog.DialogHelper
import core.game.app.common.popup.DropDialog
import core.game.app.common.popup.MultiplierDialog
import core.game.app.common.popup.RewardDialog
import core.game.app.common.state.AppState
import core.game.app.common.util.CoinFlyHelper
import app.animation.fly.DateUtils
import core.game.app.common.util.ModelTracker
import core.game.app.common.util.PageState
import app.animation.fly.SoundPlayer
import core.game.app.common.util.anim.ComboTextAnimator
import core.game.app.common.util.anim.FadeTextAnimator
import core.game.app.common.util.anim.NumberAnimator
import core.game.app.common.util.anim.ScrollTextAnimator
import core.game.app.common.util.anim.ValueTextAnimator
import core.game.app.common.widget.marquee.StartMarqueeRunnable
import core.game.app.feature.model.ScratchRecord
import core.game.app.feature.viewmodel.IgnoreResultConsumer
import core.game.app.feature.viewmodel.SaveErrorConsumer
import core.game.app.feature.viewmodel.ScratchersViewModel
import core.game.app.scratchers.databinding.FragmentScratchersBinding
import core.game.app.scratchers.ui.callback.AnimValueObserver
import core.game.app.scratchers.ui.callback.AwardAdCallback
import core.game.app.scratchers.ui.callback.DropDialogCallback
import core.game.app.scratchers.ui.callback.FlyCoinCallback
import core.game.app.scratchers.ui.callback.MultiplierDialogCallback
import core.game.app.scratchers.ui.callback.RewardDialogCallback
import core.game.app.scratchers.ui.callback.ScratchLayoutListener
import core.game.app.scratchers.ui.callback.ScratchResultHandler
import core.sdk.lib.tools.AwardPool
import core.sdk.lib.tools.event.EventReporter
import core.secure.string.codec.impl.StringCipher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import net.rmkandroidrza.dwuctsalgebra.R
import support.text.StringDecoder

@Route(path = "/mirorio/pages/home")
class MirorioFragment : BaseBindingFragment() {
    var animController: NumberAnimator? = null
    var soundEnabled = false
    val helperLazy = lazy { DialogHelper(this) }
    companion object {
        const val initialIndex = 0

        @JvmStatic
        fun playCoinFly(fragment: MirorioFragment) {
            val scratchView = (fragment.getBinding() as FragmentScratchersBinding).content.scratchView
            if (scratchView.visibility != View.VISIBLE) {
                (fragment.getBinding() as FragmentScratchersBinding).content.scratchView.visibility = View.VISIBLE
            }
            CoinFlyHelper.fly(
                (fragment.getBinding() as FragmentScratchersBinding).animContainer,
                (fragment.getBinding() as FragmentScratchersBinding).content.scratchView,
                (fragment.getBinding() as FragmentScratchersBinding).toolbar.getCoinView(),
                4,
                FlyCoinCallback(fragment)
            )
        }
    }

    val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            (getBinding() as FragmentScratchersBinding).content.scratchButton.isEnabled = true
            val viewModel = getScratchViewModel()
            if (--viewModel.remainingTimes < 0) {
                viewModel.toastLiveData.OOO0OO(MessageEvent(StringDecoder.decode(byteArrayOf(), 199)))
            } else {
                viewModel.scratchCount++
                viewModel.progressLiveData.OOO0OO(true)
                val type = (viewModel.getRepository().awardPool.value as AwardPool).next() as GameAwardType
                // every fourth scratch goes through the award flow
                if (viewModel.scratchCount % 4 == 0) {
                    viewModel.awardLiveData.OOO0OO(type)
                } else {
                    viewModel.handleAward(type)
                }
                viewModel.scratchRecord.remainingTimes = viewModel.remainingTimes
                viewModel.remainingTextLiveData.OOO0OO(
                    StringCipher.decryptBase64(byteArrayOf(), 121) + viewModel.remainingTimes + ""
                )
                viewModel.getRepository()
                val key = StringCipher.decryptBase64(byteArrayOf(), 223)
                val record = viewModel.scratchRecord
                if (DateUtils.isNewDay(record.lastTime)) {
                    Logger.tag(StringDecoder.decode(byteArrayOf(), 144)).d(
                        StringDecoder.decode(byteArrayOf(), 120)
                                + ScratchRecord::class.java.simpleName
                                + StringCipher.decryptBase64(byteArrayOf(), 39)
                    )
                    Logger.tag(StringDecoder.decode(byteArrayOf(), 144)).d(
                        StringCipher.decryptBase64(byteArrayOf(), 16) + record.lastTime
                                + StringDecoder.decode(byteArrayOf(), 125) + System.currentTimeMillis()
                                + StringCipher.decryptBase64(byteArrayOf(), 174)
                    )
                    record.reset()
                }
                val json = AppHolder.baseAppComponent.gson().toJson(record)
                val service = ApiClient.getService()
                viewModel.addDisposable(
                    service.saveUserData(key, json)
                        .o0O0oo00(Schedulers.io())
                        .ooOoo0oo(AndroidSchedulers.mainThread())
                        .OOOO0O0(IgnoreResultConsumer, SaveErrorConsumer(viewModel))
                )
            }
            (getBinding() as FragmentScratchersBinding).content.scratchAnim.ooOoo0oo()
            (getBinding() as FragmentScratchersBinding).content.scratchAnim.progress = 0.0f
        }

        override fun onAnimationStart(animation: Animator) {
            (getBinding() as FragmentScratchersBinding).content.scratchButton.isEnabled = false
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    override fun onViewCreated() {
        EventReporter.report(StringCipher.decryptBase64(byteArrayOf(), 156))
        with(getBinding() as FragmentScratchersBinding) {
            content.viewModel = this@MirorioFragment.getScratchViewModel()

            this@MirorioFragment.getScratchViewModel().initialIndexLiveData.observe(this@MirorioFragment, Observer { initialList ->
                    val marqueeView = (getBinding() as FragmentScratchersBinding).content.marqueeView
                    val inAnimRes = marqueeView.inAnimRes
                    val outAnimRes = marqueeView.outAnimRes
                    if (initialList.isNotEmpty()) {
                        marqueeView.setMessages(initialList)
                        marqueeView.post(StartMarqueeRunnable(marqueeView, inAnimRes, outAnimRes))
                    }
                })
            this@MirorioFragment.getScratchViewModel().progressLiveData.observe(this@MirorioFragment, BooleanObserver)
            this@MirorioFragment.getScratchViewModel().awardLiveData.observe(this@MirorioFragment, Observer<GameAwardType> {
                AdManager.show(
                    StringDecoder.decode(byteArrayOf(), 210),
                    childFragmentManager,
                    AwardAdCallback(this@MirorioFragment, it)
                )
            } )

            this@MirorioFragment.getScratchViewModel().amountLiveData.observe(this@MirorioFragment, Observer<Float>
            {
                getAnimHelper().show(
                    DropDialog.newInstance(5),
                    parentFragmentManager,
                    StringCipher.decryptBase64(byteArrayOf(), 191),
                    DropDialogCallback(this@MirorioFragment, it)
                )
            })
            this@MirorioFragment.getScratchViewModel().rewardLiveData.observe(this@MirorioFragment, Observer<Float> {
                getAnimHelper().show(
                    RewardDialog.newInstance(it),
                    parentFragmentManager,
                    StringDecoder.decode(byteArrayOf(), 202),
                    RewardDialogCallback(this@MirorioFragment)
                )
            })
            this@MirorioFragment.getScratchViewModel().multiplierLiveData.observe(this@MirorioFragment,Observer<Float>{
                getAnimHelper().show(
                    MultiplierDialog.newInstance(it),
                    parentFragmentManager,
                    StringCipher.decryptBase64(byteArrayOf(), 133),
                    MultiplierDialogCallback(this@MirorioFragment)
                )
            })

            content.soundSwitch.setOnCheckedChangeListener { _, isChecked ->
                this@MirorioFragment.soundEnabled =isChecked
            }
            val mirorioAnimType = AnimType.VALUE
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
            content.scratchAnim.oo00OooO(animatorListener)
            content.scratchButton.clicks()
                .oOOO0ooo(1L, TimeUnit.SECONDS)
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
                            .o0000o0O(AndroidSchedulers.mainThread())
                            .subscribeBy(onNext = ScratchResultHandler(this@MirorioFragment))
                    }
                })
            toolbar.setToolbarListener(object: CommonHeaderToolbar.OnToolbarListener{
                override fun onWalletClick() {
                    requireActivity().finish()
                }
                override fun onBackClick() {
                    requireActivity().finish()
                    LocalBroadcastManager.getInstance(AppHolder.baseAppComponent.context())
                        .sendBroadcast(Intent(StringDecoder.decode(byteArrayOf(), 38)))
                }

            })
            content.scratchButton.addOnLayoutChangeListener(ScratchLayoutListener(this@MirorioFragment))
            content.scratchButton.apply {
                startBreathing(this, this@MirorioFragment)
            }
            refreshBalance()
        }
    }

    override fun provideViewModel(): BaseViewModel = getScratchViewModel()
    val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[ScratchersViewModel::class.java]
    }
    val defaultStateLazy = lazy { PageState() }
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding
        = DataBindingUtil.inflate<FragmentScratchersBinding>(inflater, R.layout.ho, container, false)

    object BooleanObserver : Observer<Boolean> {
        override fun onChanged(value: Boolean?) {}
    }

    override fun onDataReady() {
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getAnimHelper(): DialogHelper = helperLazy.value

    fun getScratchViewModel(): ScratchersViewModel = viewModelLazy.value

    var scaleFactor = 0f
    fun refreshBalance() {

        val toValue = scaleFactor
        scaleFactor = UserStore.getInstance().getBalance()
        animController?.animate(
            (getBinding() as FragmentScratchersBinding).content.scratchView,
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
        ModelTracker.setCurrentModel(Model.SCRATCH)
    }
}
