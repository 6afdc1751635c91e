/*
 * Text view that hands its text sizing to an AutoSizeHelper. The helper is attached while the view
 * is in a window and detached when the view is removed.
 */
package app.ui.text

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ui2.AutoSizeTextView as AutoSizeHelper

class AutoFitTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    @JvmField
    val autoSizer: AutoSizeHelper = AutoSizeHelper(this, context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in the layout editor preview, so the helper only runs in a live app.
        if (!isInEditMode) {
            autoSizer.attach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            autoSizer.detach()
        }
    }

    /**
     * Forwarded unchanged to the helper.
     */
    fun setBaseTextSize(size: Float) {
        autoSizer.setBaseTextSize(size)
    }

    // Selected text is drawn bold, unselected text normal.
    override fun setSelected(isSelected: Boolean) {
        super.setSelected(isSelected)
        val style = if (isSelected) Typeface.BOLD else Typeface.NORMAL
        // Typeface.create keeps the current family and changes only the style, so a font set
        // earlier is kept.
        setTypeface(Typeface.create(typeface, style))
    }
}
