/*
 * Shows cash progress as a data-bound layout whose observable fields (progress, max text, max
 * progress, mode) are read by the inflated binding, which gets this layout as its progressM
 * variable. Mode comes from a styled attribute at construction. setMMoney sets the progress at
 * once and then plays a count-up animation that CashProgressAnimator applies back to this layout.
 * setMMax builds the max text from the amount still left after the current money, so call
 * setMMoney first if the text should reflect the current cash.
 */
package com.mc.cpyr.lib_common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import app.award.binding.ProgressBinding
import app.award.progress.ProgressCounter
import app.ui.progress.CashProgressAnimator
import app.util.codec.decryptBase64
import app.util.text.StringCodec
import net.rmkandroidrza.dwuctsalgebra.R

class CashProgressLayout(context: Context, attributeSet: AttributeSet) :
    RelativeLayout(context, attributeSet, 0) {
    var binding: ProgressBinding
    private var money = 0f
    var animator: ValueAnimator? = null
    private var progress = ObservableField(0)
    private var maxText = ObservableField<String>()
    private var maxProgress = ObservableField(0)
    private var max = DEFAULT_MAX
    private var mode = ObservableField(0)

    init {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.qtt,
                this,
                true
            ) as ProgressBinding
        binding.also {
            // The layout binds to this instance's getters, so fields replaced later by the setters
            // are seen only when the binding re-reads them.
            it.progressM = this
        }
        var ta: TypedArray? = null
        try {
            // Mode is the first attribute of the cash styleable and defaults to 0; any read
            // failure leaves it at 0.
            ta = context.obtainStyledAttributes(attributeSet, R.styleable.cash)
            mode.set(ta.getInt(0, 0))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Recycled in finally, so the TypedArray is released even when reading fails.
            ta?.recycle()
        }

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    fun getMMax(): Int {
        return max
    }

    /**
     * 最大金币
     */
    fun setMMax(max: Int) {
        // The remaining amount is max minus the current money; for example, max 100 and money 25
        // format 75.
        val remaining = ProgressCounter.getInstance().formatValue(max - money)
        val builder = StringBuilder()
        StringCodec.appendDecoded(byteArrayOf(), 203, builder, remaining)
        maxText.set(
            builder.append(decryptBase64(byteArrayOf(), 48)).toString()
        )
        // The bar's maximum sits DEFAULT_SPACE below max, so 100 gives 70.
        maxProgress.set(max - DEFAULT_SPACE)
    }

    /**
     * 最大显示文字
     */
    fun getSMAX(): ObservableField<String> {
        return maxText
    }

    fun setSMAX(maxStrng: ObservableField<String>) {
        this.maxText = maxStrng
    }

    /**
     * 现金进度
     */
    fun setMProgress(progress: ObservableField<Int>) {
        this.progress = progress
    }

    fun getMProgress(): ObservableField<Int> {
        return progress
    }

    /**
     * 最大的进度
     */
    fun setMMaxProgress(maxProgress: ObservableField<Int>) {
        this.maxProgress = maxProgress
    }

    fun getMMaxProgress(): ObservableField<Int> {
        return maxProgress
    }

    fun setMMode(mode: ObservableField<Int>) {
        this.mode = mode
    }

    fun getMMode(): ObservableField<Int> {
        return mode
    }

    fun getMMoney(): Float {
        return money
    }

    /**
     * 现金
     */
    fun setMMoney(money: Float) {
        this.money = money
        // Progress takes the whole-number part at once, so 2.7 gives 2 before any animation runs.
        progress.set(money.toInt())
        val money = this.money.toInt()
        // A running animation is ended first, so two animators never feed updates to the same
        // layout.
        animator?.end()
        // For zero or negative money no new animation starts, and the old ended animator stays in
        // the field.
        if (money > 0) {
            // Counts from 0 to the money over one second, slowing near the end, and hands each
            // value to CashProgressAnimator.
            animator = ValueAnimator.ofInt(0, money)
            animator?.run {
                duration = 1000;
                interpolator = DecelerateInterpolator();//动画属性
                repeatCount = 0
                addUpdateListener(CashProgressAnimator(this@CashProgressLayout))
                start();//启动动画
            }
        }
    }

    companion object{
        val DEFAULT_MAX_STR = decryptBase64(byteArrayOf(),248)
        const val DEFAULT_MAX = 100
        const val DEFAULT_SPACE = 30
    }

}
