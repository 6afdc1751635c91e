/*
 * Runs a lottery-wheel screen whose state lives in an activity-scoped view model: initView loads
 * the config, builds two animators and observes the view model's LiveData. A throttled tap on
 * ivStart uses up one remaining spin in countdownData and pushes a weighted result into
 * resultData, whose observer rotates the wheel to the matching slot. The same tap advances a
 * progress counter on one of the first three config items and saves the config. Separately, each
 * emission of the progress flow calls startSpin, which animates ivLight and plays a sound through
 * a shared static MediaPlayer that onDestroyView releases.
 */
package com.mc.cpyr.module_lottery.mvvm

import OOO0OO.oOoo0oo0.o0oo00o_2

import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.anim.AnimType

import app.ad.loader3.AdLoader
import app.base.ui.BaseBindingFragment
import app.base.ui.BaseViewModel
import app.base.ui.ShowToast as ToastEvent
import app.reward.dialog.CountdownFragment
import app.reward.dialog.DialogHelper
import app.reward.dialog.GoldRewardDialog
import app.reward.dialog.RewardAdDialog
import app.reward.dialog.RewardGoldFragment
import app.award.progress.ProgressCounter as SpinManager
import com.app.core.common.state.AppState
import app.data.storage.MmkvStore as KVUtils
import app.animation.fly.AppStatus
import app.animation.fly.FlyAnimator
import app.animation.fly.SoundPlayer
import com.app.core.common.utils.anim.AnimatorFactory
import app.ui.animation.AnimatorDriver as BaseAnimator
import com.app.core.lottery.databinding.LotteryBinding
import app.lottery.ui.ActionClickListener as AdStatusLogger
import app.lottery.ui.LotteryStateScope
import app.lottery.ui.PanelRefreshScope
import app.lottery.ui.UserGoldScope
import app.lottery.ui.LotteryRefreshLambda as GoldRewardCallback
import app.feature.main.lottery.wheel.LotteryClickListener as ItemChildClickListener
import app.lottery.ui.WalletRefreshLambda as RewardAdCallback
import app.lottery.ui.PanelRefreshLambda as RewardGoldCallback
import app.lottery.ui.LotteryStateObserver as RotationObserver
import app.lottery.ui.LotteryAnimatorListener as ShowWheelListener
import app.lottery.ui.UserGoldObserver as SpinValueObserver
import app.ui.adapter.ProgressAdapter
import app.feature.main.lottery.wheel.model.LotteryConfig as LotterySchedule
import app.feature.main.lottery.wheel.presenter.ConfigConsumer as LotteryDataConsumer
import app.feature.main.lottery.wheel.presenter.ErrorConsumer as LotteryErrorConsumer
import app.feature.main.lottery.wheel.presenter.LotteryPresenter as LotteryViewModel
import app.file.Logger
import app.util.crypto.CryptoUtils.AppLogger as ApiClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.strings.builder.text.StringAppender
import com.strings.codec.text.util.StringCodec
import app.bootstrap.WeightedPicker
import app.support.tools.common.EventReporter
import app.animation.fly.ToastHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import net.rmkandroidrza.dwuctsalgebra.R

@Route(
    path = "/lottery/dial"
)
class LotteryFragment : BaseBindingFragment() {


    /**
     * Start angle of the next ivLight animation; startSpin moves it to the latest progress value
     * so each animation continues from where the last one ended.
     */
    var currentAngle = 0f
    /**
     * Resting angle of the wheel after the last spin, always a value in 0..360 (270, 180 or 315),
     * used as the start of the next rotation.
     */
    var wheelRotation = 0f
    var lastNum = 0
    /**
     * Created on first use; every reward dialog in this fragment is shown through this one helper.
     */
    val lotteryManager by lazy {
        DialogHelper(this)
    }

    /**
     * Both animators are set in initView and cleared in onDestroyView, so the safe-call starts do
     * nothing once the view is gone.
     */
    var valueAnimator : BaseAnimator? = null
    var rotationAnimator: BaseAnimator? = null
    /**
     * Holds the item last delivered by resultData.
     */
    var prizeResult: WeightedPicker.Item<IntRange>?=null
    /**
     * Scoped to the activity, so the same instance is shared with other fragments of that activity
     * and survives view recreation; it must not be read before the fragment is attached.
     */
    private val lotteryViewModelLazy = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(LotteryViewModel::class.java)
    }
    /**
     * Rebuilt on every configData emission.
     */
    var adapter: ProgressAdapter? = null
    /**
     * Replaced by both the configData and the itemsData observers.
     */
    var prizeList: List<LotterySchedule.ScheduleItem> = mutableListOf()

    companion object {
        const val ZERO = 0
    }

    /**
     * Builds a new logger on every call, tagged with this class's simple name.
     */
    fun getLogger(): Logger.LogSinkProvider {
        return Logger.create(LotteryFragment::class.java.simpleName)
    }

    /**
     * Every rotation runs for 2000 ms; the target values are passed straight to the animator.
     */
    fun rotateView(view: View, vararg targetRotation: Float) {

        rotationAnimator?.start(view, 2000L, *targetRotation)
    }


    override fun getViewModel(): BaseViewModel = getLotteryViewModel()

    /**
     * The player is static, so clearing it here makes the next startSpin create a fresh one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        valueAnimator = null
        rotationAnimator = null
        SoundPlayer.player?.release()
        SoundPlayer.player = null
    }

    override fun createBinding(inflater: LayoutInflater,container: ViewGroup?): ViewDataBinding {
        return LotteryBinding.inflate(
            inflater, container,
            false
        )
    }

    /**
     * Reports an event, then hands the view model to the layout for data binding.
     */
    override fun onLoadData() {
        EventReporter.report(o0oo00o_2.ooOO00o0(byteArrayOf(), 137))
        getLotteryBinding().setViewModel(getLotteryViewModel())
    }

    override fun onResume() {
        super.onResume()
        AppStatus.setModel(Model.LOTTERY)
    }


    fun onHidden() {
    }

    /**
     * Order matters: the animators must exist before resultData or the progress flow emit, since
     * their observers rotate and animate through them.
     */
    override fun initView() {
        getLotteryViewModel().apply {
            view.log(o0oo00o_2.ooOO00o0(byteArrayOf(), 20))
            // The subscription is registered with the view model so it is closed with it; the read
            // result is delivered on the main thread to the config consumer, and failures go to
            // the error consumer.
            addCloseable(
                ApiClient.getInstance()
                    .read(StringCodec.decode(byteArrayOf(), 166))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        LotteryDataConsumer<String>(this),
                        LotteryErrorConsumer<Throwable>(this)
                    )
            )

        }

        AdLoader.loadAdInto(
            o0oo00o_2.ooOO00o0(byteArrayOf(), 180),
            getLotteryBinding().panel.adContainer,
            this,
            listener = AdStatusLogger
        )
        // The animator exposes its values as LiveData, and the observer is bound to the fragment
        // lifecycle so updates stop when the fragment is destroyed.
        rotationAnimator = AnimatorFactory.create(
            this,
            AnimType.ROTATION,
            object : LotteryStateScope(this) {
                override fun invoke(data: MutableLiveData<Float>) {
                    data.observe(this@LotteryFragment, RotationObserver(this))
                }
            })
        valueAnimator = AnimatorFactory.create(
            this,
            AnimType.VALUE,
            object : UserGoldScope(this) {
                override fun invoke(data: MutableLiveData<Float>) {
                    data.observe(this@LotteryFragment, SpinValueObserver(this))
                }
            })

        // A tap only sends a local broadcast; see LotteryFragmentClickListener.
        getLotteryBinding().spinButton.setOnClickListener(LotteryFragmentClickListener)



                // Each new config resets the auto-spin counter and switch, then builds a new
                // adapter and layout manager rather than refreshing the old ones.
                getLotteryViewModel().configData.observe(this) {
                    getLotteryBinding().panel.residueDegree.apply {
                        setAutoNum(it.intervalSeconds)
                        setAutoLottery(it.enabled)
                    }
                    prizeList = it.items
                    adapter =  ProgressAdapter(prizeList)

                    // With a horizontal orientation, a span count of 3 gives three rows that
                    // scroll sideways.
                    val layoutManager =
                        GridLayoutManager(requireContext(), 3, RecyclerView.HORIZONTAL, false)
                    getLotteryBinding().panel.rvProgress.apply {
                        setLayoutManager(layoutManager)
                        setAdapter(this@LotteryFragment.adapter)
                    }
                    val itemListener = ItemChildClickListener(this)
                    // The listener expects a BaseQuickAdapter of Any, so the adapter is cast
                    // before each call.
                    @Suppress("UNCHECKED_CAST")
                    adapter?.setOnItemChildClickListener { a, v, p -> itemListener.onItemChildClick(a as BaseQuickAdapter<Any, BaseViewHolder>, v, p) }
                }



                // Keeps the remaining-spins display in step with every change to the counter.
                getLotteryViewModel().countdownData.observe(this) {
                    getLotteryBinding().panel.residueDegree.setAutoNum(it)

                }
        getLotteryViewModel().itemsData.observe(this) {
            prizeList = it
            adapter?.notifyDataSetChanged()
        }
        // Storing the result before rotating lets later code read prizeResult; the weight alone
        // decides the slot.
        getLotteryViewModel().resultData.observe(this) {
            getLogger().log(StringCodec.decode(byteArrayOf(), 230) + it.weight)
            prizeResult = it
            rotateToSlot(it.weight, getLotteryBinding().panel.ivWheel)
        }

                // Writes the switch state into the current config (skipped when none is loaded)
                // and then reloads the config.
                getLotteryBinding().panel.residueDegree.setSwitchListener { _, isChecked ->
                    getLotteryViewModel().configData.value?.let {
                        it.enabled = isChecked

                    }
                    getLotteryViewModel().loadConfig()

                }

        // throttleFirst lets only the first tap in each one-second window through.
        getLotteryBinding().panel.ivStart.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribeBy {
                // When the app is not ready, only a toast is shown and no spin is used.
                if (!AppState.isReady) {
                    ToastHelper.show(getString(R.string.x1d))
                } else {
                    if (getLotteryBinding().panel.tipView.visibility == View.VISIBLE)
                        getLotteryBinding().panel.tipView.visibility = View.GONE
                    // Falls back to 30 when no count has been emitted yet, so the first tap leaves
                    // 29.
                    val countdownData = getLotteryViewModel().countdownData.value ?: 30
                    val canShowDayReward = countdownData - 1
                    // The count was already 0, so -1 is stored and a toast is shown instead of a
                    // spin.
                    if (canShowDayReward < 0) {
                        KVUtils.getInstance().mmkv.encode(
                            StringCodec.decode(byteArrayOf(), 191),
                            canShowDayReward
                        )
                        getLotteryViewModel().uiState.setValue(
                            ToastEvent(o0oo00o_2.ooOO00o0(byteArrayOf(), 196))
                        )
                    } else {
                        EventReporter.report(o0oo00o_2.ooOO00o0(byteArrayOf(), 111))
                        getLotteryViewModel().countdownData.setValue(
                            canShowDayReward
                        )
                        // Prize ranges weighted 60 / 15 / 25; the picked weight selects the slot
                        val picker = WeightedPicker<IntRange>()
                        // The weights 60, 15 and 25 double as the slot keys read by rotateToSlot
                        // and showReward.
                        picker.add(WeightedPicker.Item(IntRange(20, 50)), 60)
                        picker.add(WeightedPicker.Item(IntRange(60, 70)), 15)
                        picker.add(WeightedPicker.Item(IntRange(150, 200)), 25)
                        // setValue dispatches to the resultData observer, which starts the wheel
                        // rotation.
                        getLotteryViewModel().resultData.setValue(picker.pick())

                        getLotteryViewModel().configData.value?.let {
                            it.intervalSeconds = (canShowDayReward)
                            // Number of spins used so far: for example, a duration of 30 with 29
                            // left gives 1.
                            val lastNUm = it.durationSeconds - (canShowDayReward)
                            val builder = StringBuilder()
                            StringAppender.appendDecoded(byteArrayOf(), 206, builder, lastNUm)
                            getLotteryViewModel().view.log(
                                builder.append(o0oo00o_2.ooOO00o0(byteArrayOf(), 99)).toString()
                            )
                            // 1 to 5 spins used advances item 0 (checked at 5), 6 to 15 advances
                            // item 1 (checked at 10), and 16 to 30 advances item 2 (checked at 15,
                            // and it stops counting at 30). Larger counts change nothing. The
                            // config must hold at least three items. Example: with 3 spins used
                            // and item 0 at 4, it becomes 5 and is checked.
                            when{
                                lastNUm<6->{
                                    var nb=5

                                    it.items[0].let { prize ->
                                        ++prize.endValue
                                        if (prize.endValue == nb) {
                                            prize.checked = true

                                        }
                                        // Re-posting the list fires the itemsData observer, which
                                        // refreshes the adapter.
                                        getLotteryViewModel().itemsData.setValue(it.items)

                                    }
                                }
                                lastNUm<16->{
                                    var nb=10
                                    it.items[1].let { prize ->
                                        ++prize.endValue
                                        if (prize.endValue == nb) {
                                            prize.checked = true

                                        }
                                        getLotteryViewModel().itemsData.setValue(it.items)

                                    }

                                }
                                lastNUm<31->{
                                    var nb=15
                                    it.items[2].let { prize ->
                                        prize.endValue += if (it.items[2].endValue < 30) 1 else 0
                                        if (prize.endValue == nb) {
                                            prize.checked = true

                                        }
                                        getLotteryViewModel().itemsData.setValue(it.items)


                                    }

                                }

                            }
                        }
                        // Saves after every counted spin, including when no config has been
                        // loaded.
                        getLotteryViewModel().saveConfig(getLotteryViewModel().configData.value)

                    }
                }
            }
        // Each progress emission animates the light and plays the sound.
        SpinManager.getInstance().getProgressFlow()
            .observe(this) {
                startSpin()
            }

    }


    /**
     * Only valid after createBinding has run.
     */
    private fun getLotteryBinding(): LotteryBinding =
        binding as LotteryBinding

    fun getLotteryViewModel(): LotteryViewModel = lotteryViewModelLazy.value

    /**
     * Requires configData to hold a value with a non-null enabled flag.
     */
    fun isAutoLottery(): Boolean {
        return getLotteryViewModel().configData.value?.enabled!!
    }

    /**
     * Animates ivLight over 1000 ms from the previous angle to the current progress.
     */
    fun startSpin() {
        val startAngle = currentAngle
        currentAngle = SpinManager.getInstance().progress

        valueAnimator?.start(
            getLotteryBinding().ivLight,
            1000L,
            startAngle,
            currentAngle,
        )

        // 播放声音
        val context = requireContext()
        // The player is created from the application context the first time only and reused until
        // onDestroyView releases it.
        if (SoundPlayer.player == null) {
            SoundPlayer.player = MediaPlayer.create(context.applicationContext, R.raw.hcv)
        }
        SoundPlayer.player?.start()
    }

    /**
     * Makes ivLight visible if needed, then runs the fly animation from ivLight to the spin
     * button's icon inside rlRoot; the listener receives the result.
     */
    fun showWheel() {
        if (getLotteryBinding().ivLight.visibility != View.VISIBLE)
            getLotteryBinding().ivLight.visibility = View.VISIBLE
        FlyAnimator.fly(
            getLotteryBinding().rlRoot,
            getLotteryBinding().ivLight,
            getLotteryBinding().spinButton.iconLayout.ivIcon,
            4,
            ShowWheelListener(this)
        )
    }

    /**
     * The type is a result weight: 60 opens the gold dialog, 15 the countdown, 25 the ad dialog.
     * Any other value or null shows nothing. count is used only for type 15.
     */
    fun showReward(type: Int?, value: Float, count: Int = 5) {
        when (type) {
            60 -> lotteryManager.showDialog(
                GoldRewardDialog.newInstance(value),
                parentFragmentManager,
                o0oo00o_2.ooOO00o0(byteArrayOf(), 253),
                GoldRewardCallback(this)
            )

            15 -> showCountDialog(count, value)

            25 -> lotteryManager.showDialog(
                RewardAdDialog.newInstance(value),
                parentFragmentManager,
                o0oo00o_2.ooOO00o0(byteArrayOf(), 107),
                RewardAdCallback(this)
            )
        }
    }

    /**
     * If the countdown returns -1, the gold-reward dialog opens with the same value. Any other
     * result fires a throttled ivStart tap when auto mode is on, then runs startSpin.
     */
    fun showCountDialog(count: Int, value: Float) {

        lotteryManager.showDialog(
            CountdownFragment.newInstance(count),
            parentFragmentManager,
            o0oo00o_2.ooOO00o0(byteArrayOf(), 217),
            object : PanelRefreshScope(this) {
                override fun invoke(result: Int) {
                    if (result == -1) {
                        lotteryManager.showDialog(
                            RewardGoldFragment.newInstance(value),
                            parentFragmentManager,
                            StringCodec.decode(byteArrayOf(), 220),
                            RewardGoldCallback(this)
                        )
                    } else {
                        if (isAutoLottery()) {
                            getLotteryBinding().panel.ivStart.performClick()
                        }
                        startSpin()
                    }
                }
            }
        )
    }

    /**
     * Each slot turns from wheelRotation to five full turns minus an offset, and then stores that
     * end angle modulo 360. For 60: 1800 − 90 = 1710, which rests at 270. For 25: 1620 rests at
     * 180. For 15: 1755 rests at 315. Any other slot leaves the wheel untouched.
     */
    fun rotateToSlot(slotPosition: Int, view: View) {
        when (slotPosition) {
            60 -> {
                getLogger().log(o0oo00o_2.ooOO00o0(byteArrayOf(), 59))
                // 启动旋转动画
                rotateView(
                    view,
                    wheelRotation, 360f * 5 - 90f
                )
                // 更新当前角度

                wheelRotation = 270f
            }

            25 -> {
                getLogger().log(o0oo00o_2.ooOO00o0(byteArrayOf(), 62))

                // 启动旋转动画
                rotateView(
                    view,
                  wheelRotation, 360f * 5 - 180f

                )
                // 更新当前角度


                wheelRotation = 180f
            }

            15 -> {
                getLogger().log(StringCodec.decode(byteArrayOf(), 18))
                // 启动旋转动画
                rotateView(
                    view,
                   wheelRotation, 360f * 5 - 45f
                )
                // 更新当前角度
                wheelRotation = 315f
            }
        }

    }
}
