/*
 * Keeps a TextView's text size at a base size times a shared scale level. The constructor reads
 * the base size from the AutoScaleTextView styleable. attach and detach add and remove a
 * forever-observer on LevelViewModel's level. Each new level or base size re-applies baseSize *
 * scale.
 */
package app.ui2

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.lifecycle.Observer
import app.R
import app.level.viewmodel.LevelViewModel

class AutoSizeTextView {
    var baseSize = 1f
    var scale = 1f
    var unit = 0
    private val textView: TextView
    val scaleObserver: Observer<Float> = object : Observer<Float> {
        override fun onChanged(value: Float) {
            scale = value
            textView.setTextSize(unit, baseSize * scale)
        }
    }

    constructor(inTextView: TextView, context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        textView = inTextView
        val obtainStyledAttributes = context.obtainStyledAttributes(
            attrs, R.styleable.AutoScaleTextView, defStyleAttr, 0
        )
        baseSize = obtainStyledAttributes.getDimension(
            0,
            0f
        )
        // Unit 0 is pixels, matching getDimension, which returns pixels.
        unit = 0

        obtainStyledAttributes.recycle()
        // A missing or sub-pixel attribute falls back to the TextView's current size, so 0 becomes
        // textSize.
        if (baseSize < 1f) {
            baseSize = inTextView.textSize
        }
    }

    // Follows the app's text-scale level while the view is attached.
    fun attach() {
        LevelViewModel.getInstance().level.observeForever(scaleObserver)
    }

    /**
     * observeForever is not tied to a lifecycle, so without detach the observer stays registered
     * and keeps this object reachable.
     */
    fun detach() {
        LevelViewModel.getInstance().level.removeObserver(scaleObserver)
    }

    fun setBaseTextSize(size: Float) {
        baseSize = size
        textView.setTextSize(unit, baseSize * scale)
    }
}
