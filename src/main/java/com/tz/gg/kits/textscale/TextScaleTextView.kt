/*
 * A text view whose size follows a shared scale level. Outside the layout editor, attaching
 * registers the observer held by `state` on that level and detaching removes it. The observer is
 * tied to a hosting FragmentActivity's lifecycle when one is found. `setBaseTextSize` records a
 * base size in sp and applies it multiplied by the state's current scale.
 */
package com.tz.gg.kits.textscale

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.level.viewmodel.LevelViewModel as TextScaleManager
import app.kits.base.ui.log.Logger
import app.ui2.AutoSizeTextView
import app.util.codec.ByteStringDecoder
import support.strings.StringDecoder
import android.util.TypedValue

class TextScaleTextView(
    context: Context, attrs: AttributeSet?
) :
    AppCompatTextView(context, attrs, 0) {

    /**
     * Holds the base size, unit, current scale and the observer that this view registers on the
     * level.
     */
    @JvmField
    val state = AutoSizeTextView(this, context, attrs, 0)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.i(ByteStringDecoder.decode(byteArrayOf(), 227), ByteStringDecoder.decode(byteArrayOf(), 206))
        if (!isInEditMode) {
            val context = context
            // Follow the hosting activity's lifecycle when there is one, otherwise observe until detached
            val owner: LifecycleOwner? = when (context) {
                is FragmentActivity -> context
                is ContextWrapper -> context.baseContext as? FragmentActivity
                else -> null
            }
            if (owner != null) {
                TextScaleManager.getInstance().level.observe(owner, state.scaleObserver)
            } else {
                TextScaleManager.getInstance().level.observeForever(state.scaleObserver)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.i(ByteStringDecoder.decode(byteArrayOf(), 118), StringDecoder.decode(byteArrayOf(), 114))
        if (!isInEditMode) {
            // Removing here is what ends an `observeForever` registration. Without it, that
            // registration would outlive the view.
            TextScaleManager.getInstance().level.removeObserver(state.scaleObserver)
        }
    }


    /**
     * Example: a base of 14 with a scale of 1.2 sets 16.8 sp. The unit 2 matches
     * `TypedValue.COMPLEX_UNIT_SP`.
     */
    fun setBaseTextSize(size: Float) {
        state.baseSize = size
        state.unit = 2
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size * state.scale)
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 51)
        }
    }
}
