/*
 * Shows a reward dialog that displays an amount, lets the user watch an ad to receive that amount
 * multiplied, and reports events to EventBroadcaster along the way. onActivityCreated does all
 * setup: it reads the amount and mode from the arguments, takes the multiplier from
 * ProgressCounter, starts a one-time close-button animation, and wires three click paths. Mode is
 * the shared state: 1 means the first claim, and 2 means the multiplied claim. The ad callback
 * switches mode from 1 to 2 at runtime, and refreshAmount and updateActionButton redraw the text
 * to match.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.bootstrap.AppSdk
import app.bootstrap.EventBroadcaster
import app.ad.loader3.AdLoader
import app.animation.fly.AppStatus
import app.animation.fly.LottieConfig
import app.animation.fly.ToastHelper
import app.award.progress.ProgressCounter
import app.main.feature.reward.databinding.AwardBinding
import app.main.feature.reward.dialog.AdItem
import app.util.codec.ByteStringDecoder
import app.util.ext.ui.text.BuilderStringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.utils.Source
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import common.core.kit.ext.LazyFactory
import net.vest.app.R
import shared.strings.StringDecoder

/**
 * 奖励弹窗
 */
@Route(path = "/libcommon/cornucopia/fm/award")
class AwardDialog : AdItem() {

    companion object {

        init {
            StringDecoder.decode(byteArrayOf(), 229)
            ByteStringDecoder.decode(byteArrayOf(), 62)
            ByteStringDecoder.decode(byteArrayOf(), 120)
        }

        /**
         * Casts the base binding to AwardBinding. The cast holds because createBinding always
         * inflates AwardBinding.
         */
        fun bindingOf(dialog: AwardDialog): AwardBinding {
            return dialog.binding() as AwardBinding
        }
    }

    /**
     * The animation config is built on first access, which happens inside the one-shot layout
     * listener.
     */
    private val argsLazy = LazyFactory.lazy {
        LottieConfig(
        )
    }

    // 奖励金额；再领一次后为 amount * ratio
    private var amount: Float = 0f
    /**
     * Multiplier applied to amount. It starts at 1 and is overwritten from ProgressCounter in
     * onActivityCreated before any text is drawn.
     */
    private var ratio: Int = 1
    // mode 1: 首次领取, mode 2: 广告展示后再领一次
    private var mode: Int = 1

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        arguments?.let {
            // The current field value (0f) is the default, so a missing key leaves the amount at
            // zero. A missing mode key gives mode 1.
            amount = it.getFloat(ByteStringDecoder.decode(byteArrayOf(), 254), amount)
            mode = it.getInt(StringDecoder.decode(byteArrayOf(), 222), 1)
        }
        // Mode 1 emits a single fixed event. Mode 2 picks its event from the Source ordinal, and
        // ordinals other than 3, 4, 5 and 9 emit nothing.
        if (mode == 1) {
            EventBroadcaster.emit(ByteStringDecoder.decode(byteArrayOf(), 129))
        } else {
            AppStatus.loadSource { source: Source ->
                when (source.ordinal) {
                    3 -> {
                        EventBroadcaster.emit(ByteStringDecoder.decode(byteArrayOf(), 57))
                    }

                    4 -> {
                        EventBroadcaster.emit(ByteStringDecoder.decode(byteArrayOf(), 12))
                    }

                    5 -> {
                        EventBroadcaster.emit(StringDecoder.decode(byteArrayOf(), 217))
                    }

                    9 -> {
                        // 逐字节异或还原字符串
                        val bytes = byteArrayOf()
                        var index = 24
                        while (index >= 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                            index--
                        }
                        bytes[0] = (20 xor bytes[0].toInt()).toByte()
                        EventBroadcaster.emit(String(bytes, Charsets.UTF_8))
                    }

                    else -> {

                    }
                }
            }
        }

        // Must run before refreshAmount and the ad callback, which both multiply by ratio.
        ratio = ProgressCounter.current().multiplier()

        bindingOf(this).rootLayout.addOnLayoutChangeListener(object :
            View.OnLayoutChangeListener {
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

                // Removes itself first, so the animation is attached only on the first layout
                // pass.
                v.removeOnLayoutChangeListener(this)

                // Horizontal offset is half the close button's width minus 40dp. For example, a
                // 300px button at density 3 gives 150 − 120 = 30px.
                val width =
                    (bindingOf(this@AwardDialog).closeButton.width / 2 - LazyFactory.dpToPx(
                        requireActivity(),
                        40
                    ))
                val height = LazyFactory.dpToPx(requireActivity(), 10)
                argsLazy.value.attachAnimation(
                    bindingOf(this@AwardDialog).rootLayout,
                    bindingOf(this@AwardDialog).closeButton,
                    width,
                    height
                )
            }

        })

        // The countdown-close view emits a mode-dependent event, reports result −3 and dismisses,
        // whether or not the ad step was taken. Mode 1 skips the Source switch.
        bindingOf(this).countDownClose.setOnClickListener {
            AppStatus.loadSource { source: Source ->
                if (mode == 1) {
                    EventBroadcaster.emit(StringDecoder.decode(byteArrayOf(), 87))
                } else {
                    when (source.ordinal) {
                        3 -> {
                            EventBroadcaster.emit(StringDecoder.decode(byteArrayOf(), 19))
                        }

                        4 -> {
                            EventBroadcaster.emit(ByteStringDecoder.decode(byteArrayOf(), 224))
                        }

                        5 -> {
                            EventBroadcaster.emit(StringDecoder.decode(byteArrayOf(), 191))
                        }

                        9 -> {
                            // 逐字节异或还原字符串
                            val bytes = byteArrayOf()
                            var index = 25
                            while (index >= 1) {
                                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                                index--
                            }
                            bytes[0] = (146 xor bytes[0].toInt()).toByte()
                            EventBroadcaster.emit(String(bytes, Charsets.UTF_8))
                        }

                        else -> {

                        }
                    }
                }
            }
            // 上报 记录结果
            reportResult(-3)
            // dismissAllowingStateLoss lets the dismiss go through even if the fragment state has
            // already been saved.
            dismissAllowingStateLoss()
        }

        val isDoubleMode = mode == 2

        ProgressCounter.current().format(amount * 2F)

        // Draws the mode-1 label unless the dialog was opened directly in mode 2.
        updateActionButton(isDoubleMode)
        // Passing false means the displayed bonus depends only on the current mode.
        refreshAmount(false)

        setPriceText(ProgressCounter.current().label())

        bindingOf(this).closeButton.setOnClickListener {

            // In mode 2 the main button acts as a close: it emits the Source-specific event,
            // reports −3 and dismisses without loading an ad.
            if (mode == 2) {

                AppStatus.loadSource { source: Source ->
                    when (source.ordinal) {
                        3 -> {
                            EventBroadcaster.emit(ByteStringDecoder.decode(byteArrayOf(), 157))
                        }

                        4 -> {
                            EventBroadcaster.emit(ByteStringDecoder.decode(byteArrayOf(), 136))
                        }

                        5 -> {
                            EventBroadcaster.emit(StringDecoder.decode(byteArrayOf(), 110))
                        }

                        9 -> {
                            // 逐字节异或还原字符串
                            val bytes = byteArrayOf()
                            var index = 35
                            while (index >= 1) {
                                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                                index--
                            }
                            bytes[0] = (197 xor bytes[0].toInt()).toByte()
                            EventBroadcaster.emit(String(bytes, Charsets.UTF_8))
                        }

                        else -> {

                        }
                    }
                }
                // 上报 记录结果
                reportResult(-3)
                dismissAllowingStateLoss()
                return@setOnClickListener
            }

            EventBroadcaster.emit(StringDecoder.decode(byteArrayOf(), 152))

            // Mode 1 path: loads an ad into childFragmentManager and reacts to its status ordinal.
            // Only ordinal 5 upgrades the dialog, ordinal 7 shows the ad-load-failed toast, and
            // all other statuses leave the dialog unchanged.
            AdLoader.loadAd(
                StringDecoder.decode(byteArrayOf(), 140),
                childFragmentManager
            ) { loadStatus: AdStatus ->
                when (loadStatus.ordinal) {
                    5 -> {
                        // Setting mode to 2 makes the next tap on this button close the dialog
                        // instead of loading another ad.
                        mode = 2
                        updateActionButton(true)

                        // The multiplied amount is stored back into ProgressCounter. For example,
                        // amount 0.5 with ratio 3 stores 1.5.
                        val finalDouble = amount * ratio
                        // refreshAmount(true) shows amount * ratio, hides priceRow and uses the
                        // mode-2 prefix, because mode is already 2 here.
                        refreshAmount(true)

                        setPriceText(ProgressCounter.current().label())
                        ProgressCounter.current().setAmount(finalDouble)


                    }

                    7 -> {
                        ToastHelper.showToast(
                            getString(R.string.ad_load_failed),
                            bindingOf(this).closeButton
                        )
                    }

                    else -> {}
                }
            }
        }
        // Loads a second ad directly into adContainer, with this fragment as host. Its status
        // callback does nothing.
        AdLoader.loadAdInto(
            ByteStringDecoder.decode(byteArrayOf(), 13),
            bindingOf(this).adContainer,
            this
        ) { loadStatus: AdStatus ->
        }
    }

    override fun onDestroyView() {
        // Stops the countdown before the superclass tears down the view.
        bindingOf(this).countDownClose.stopCountDown()
        super.onDestroyView()
    }

    /**
     * Title is a fixed prefix followed by the price label. A null price is appended as the text
     * "null".
     */
    private fun setPriceText(price: String?) {
        bindingOf(this).titleText.text = ByteStringDecoder.decode(byteArrayOf(), 152) + price
    }

    private fun refreshAmount(isDoubleMode: Boolean) {
        // Mode 1 shows amount * ratio, and mode 2 shows the plain amount unless isDoubleMode is
        // true. For example, with mode 1, amount 0.3 and ratio 2, the bonus is format(0.6). With
        // mode 2, amount 0.6 and isDoubleMode false, the bonus is format(0.6).
        var bonus = if (mode == 1) {
            ProgressCounter.current().format(amount * ratio)
        } else ProgressCounter.current().format(amount)

        if (isDoubleMode) {
            val doubleBonus = ProgressCounter.current().format(amount * ratio)
            bonus = doubleBonus
        }


        // The raw, unformatted amount row appears only in mode 1.
        bindingOf(this).priceRow.visibility = if (mode == 1) View.VISIBLE else View.GONE
        bindingOf(this).priceRow.text = ByteStringDecoder.decode(byteArrayOf(), 84) + amount
        val text =
            if (mode == 1) {
                ByteStringDecoder.decode(byteArrayOf(), 20) + bonus + "元"
            } else {
                ByteStringDecoder.decode(byteArrayOf(), 13) + bonus + "元"
            }

        val amountTextView = bindingOf(this).amountText
        val colorString = StringDecoder.decode(byteArrayOf(), 153)
        val accentColor = Color.parseColor(colorString)
        val spannableText = SpannableString(text)
        // The size and colour spans are applied only when the parsed colour is non-zero and the
        // bonus text is found. Otherwise the line is shown unstyled.
        if (accentColor != 0) {
            // indexOf finds the first occurrence of bonus, so the span covers the first match in
            // the text.
            val accentIndex = text.indexOf(bonus)
            if (accentIndex >= 0) {
                val accentEndIndex = accentIndex + bonus.length
                // The bonus digits are enlarged to 39 units, and the true flag means they are
                // measured in dp. The colour span covers the same range.
                val sizeSp = 39
                spannableText.setSpan(
                    AbsoluteSizeSpan(sizeSp, true),
                    accentIndex,
                    accentEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                BuilderStringDecoder.applyColorSpan(
                    accentColor,
                    spannableText,
                    accentIndex,
                    accentEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        amountTextView.text = spannableText
    }

    /** 主按钮 文案 / 样式 仅两类 */
    private fun updateActionButton(isDoubleMode: Boolean) {
        // In multiplied mode the label changes and all compound drawables are cleared. The other
        // branch leaves the drawables as they are.
        if (isDoubleMode) {
            bindingOf(this).actionButton.text = ByteStringDecoder.decode(byteArrayOf(), 246)
            bindingOf(this).actionButton.setCompoundDrawables(
                null, null, null, null
            )
        } else {
            var label = ByteStringDecoder.decode(byteArrayOf(), 89)
            // When no account is logged in, extra decoded text is added to the label.
            if (!AppSdk.AccountState.isLoggedIn()) {
                label = BuilderStringDecoder.appendDecoded(byteArrayOf(), 226, StringBuilder(), label)
            }
            bindingOf(this).actionButton.text = label
        }
    }

    /**
     * Passing attachToRoot false leaves attaching the view to the dialog framework.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return AwardBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onDismissHook() {
    }
}
