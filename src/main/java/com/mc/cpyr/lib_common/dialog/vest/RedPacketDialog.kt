/*
 * Shows a routed, transparent-background reward dialog that reads a reward amount, saved money and
 * a maximum from its arguments and fills a data-bound red packet layout with them. The width is
 * the screen width less a 74 dp margin, and the layout is inflated in createBinding, which must
 * run before onActivityCreated casts binding to RedPacketBinding. onActivityCreated sets the
 * reward text, animates the money text, builds the threshold label, wires the two click listeners
 * and feeds money and max to the progress layout. onStop cancels and drops the progress layout's
 * animator.
 */
package com.mc.cpyr.lib_common.dialog.vest

import lib.codec.StringDecoder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Route

import app.text.codec.core.TextCipher
import app.ui.display.ScreenSize
import app.android.Components.baseAppComponent
import helper.ui.screen.dimen.DimensionUtils as Dimensions
import app.award.progress.ProgressCounter
import app.ui.animation.FloatAnimator
import app.common.lib.core.databinding.RedPacketBinding
import app.common.lib.core.dialog.AdItem
import app.mirorio.redpacket.RedPacketObserver
import app.mirorio.redpacket.RedPacketCloseListener
import app.mirorio.redpacket.RedPacketDismissListener
import app.util.startZoom as playScaleAnim
import app.text.builder.core.BuilderStringDecoder
import net.cornucopia.app.R

/**
 * ARouter registers this dialog under this path so it can be opened by path lookup.
 */
@Route(path = "/libcommon/cornucopia/fm/red_packet_award/dialog")
class RedPacketDialog : AdItem() {

    companion object {
        const val DEFAULT_STATE: Int = 0

        /**
         * Runs once, when the companion object is first initialized, before any instance calls
         * these decoders.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 156)
            TextCipher.decryptBase64(byteArrayOf(), 44)
            TextCipher.decryptBase64(byteArrayOf(), 160)
            TextCipher.decryptBase64(byteArrayOf(), 187)
        }
    }

    //传递过来的红包金额
    var rewardAmount: Float = 0f

    //已存金额
    var money: Float = 0f
    //最大值
    var maxValue: Int = 0

    /**
     * Color value 0 is fully transparent ARGB, so only the inflated layout is visible.
     */
    override fun backgroundDrawable(): Drawable = ColorDrawable(0)

    /**
     * If the screen is 1080 px wide and Dimensions.dip returns 222 px for 74, the dialog is 858 px
     * wide.
     */
    override fun dialogWidth(): Int {
        val uiWidth = ScreenSize.screenWidth()
        val loremSize = uiWidth - Dimensions.dip(baseAppComponent.context(), 74)
        return loremSize
    }

    /**
     * attachToRoot is false, so the root view is not added to container here and only the binding
     * is returned.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val viewDataBinding =
            DataBindingUtil.inflate<RedPacketBinding>(
                inflater,
                R.layout.big,
                container,
                false
            )
        return viewDataBinding
    }

    /**
     * All view setup happens here rather than in initData, after super has created binding.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //获取之前传递过来的信息
        arguments?.apply {
            // Bundle getters return 0 for missing keys, and a null arguments bundle leaves all
            // three fields at 0, which selects the zero-reward branch below.
            rewardAmount = getFloat(StringDecoder.decode(byteArrayOf(), 162))
            money = getFloat(StringDecoder.decode(byteArrayOf(), 198))
            maxValue = getInt(StringDecoder.decode(byteArrayOf(), 57))
        }
        //判断存金类型并显示对应金额或提示
        if (rewardAmount == 0f) {
            (binding as RedPacketBinding).rewardText.apply {
                text = StringDecoder.decode(byteArrayOf(), 18)
            }
        } else {
            rewardAmount.let {
                val amount = ProgressCounter.instance.format(it)
                (binding as RedPacketBinding).rewardText.apply {
                    val string = StringDecoder.decode(byteArrayOf(), 219) + amount

                    // Color.parseColor throws IllegalArgumentException if the decoded text is not
                    // a valid color.
                    val color = Color.parseColor(TextCipher.decryptBase64(byteArrayOf(), 88))

                    val spannableString = SpannableString(string)

                    // A parsed color of 0 skips both spans and shows the plain string.
                    if (color != 0) {
                        // indexOf returns the first match, so with prefix "ab" and amount "1.5"
                        // the spans cover indices 2 to 5.
                        val startIndex = string.indexOf(amount)
                        if (startIndex >= 0) {
                            // The true flag makes 15 a dip size, so the amount scales with screen
                            // density.
                            spannableString.setSpan(
                                AbsoluteSizeSpan(15, true),
                                startIndex,
                                startIndex + amount.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            spannableString.setSpan(
                                BackgroundColorSpan(color),
                                startIndex,
                                startIndex + amount.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }

                    text = spannableString

                }
            }
        }

        (binding as RedPacketBinding).apply {
            moneyText.apply {
                //定义动画监听
                val livData = FloatAnimator(viewLifecycleOwner, RedPacketObserver(this@RedPacketDialog)).apply {
                    // Bound to viewLifecycleOwner, the animator is given moneyText, 1000 ms,
                    // 66.01f and money, with RedPacketObserver holding this dialog.
                    start(moneyText, 1000L, 66.01f, money)
                }
            }
        }

        // With maxValue 500 the builder holds "满500" before appendDecoded appends its decoded
        // suffix.
        val builder = StringBuilder().append("满").append(maxValue)
        val maxLabel = BuilderStringDecoder.appendDecoded(byteArrayOf(), 17, builder)
        (binding as RedPacketBinding).apply {
            thresholdText.apply {
                text = maxLabel
            }
        }

        (binding as RedPacketBinding).apply {
            //领取按钮赋值
            receiveButton.text = TextCipher.decryptBase64(byteArrayOf(), 173)
            // Both listeners receive this dialog so their click handling can act on it.
            receiveButton.setOnClickListener(
                RedPacketDismissListener(
                    this@RedPacketDialog
                )
            )
            closeView.setOnClickListener(RedPacketCloseListener(this@RedPacketDialog))
            //领取按钮动画
            receiveButton.playScaleAnim(this@RedPacketDialog)
        }

        //设置存金进度条
        (binding as RedPacketBinding).apply {
            progressLayout.apply {
                // money is set before the maximum, matching the order setMMoney then setMMax.
                setMMoney(money)

                //进度条动画
                setMMax(maxValue)
            }
        }



    }

    override fun initData() {

    }

    override fun onStop() {
        super.onStop()
        (binding as RedPacketBinding).progressLayout.apply {
            // The safe call covers a progress layout whose animator was never started; nulling it
            // releases the reference.
            animator?.cancel()
            animator = null
        }
    }

    /**
     * Only delegates to the superclass; no view state is cleared here.
     */
    override fun onDestroyView() {

        super.onDestroyView()
    }
}
