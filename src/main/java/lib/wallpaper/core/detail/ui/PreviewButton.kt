/*
 * A horizontal button view built in code: a play icon followed by a white label, centred on the
 * button background. The label is set through setContent or setTitle and read back through
 * defaultContent; setPlayImgVisible hides the icon. All state lives in the two child views.
 */
package lib.wallpaper.core.detail.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import net.rmkandroidrza.dwuctsalgebra.R

/** The detail page's preview button: a play mark beside its words. */
class PreviewButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val playImage = ImageView(context).apply { setImageResource(R.drawable.wallpaper_play) }
    /**
     * 0xFFFFFFFF is a Long literal, so toInt() is needed to pass it as an ARGB Int, which is
     * opaque white.
     */
    private val text = TextView(context).apply { setTextColor(0xFFFFFFFF.toInt()) }

    /** The words the button shows now. */
    val defaultContent: String
        get() = text.text.toString()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.wallpaper_button)
        addView(playImage)
        addView(text)
    }

    fun setContent(content: String) {
        text.text = content
    }

    /** The same words, as the player pages name them. */
    fun setTitle(title: String) = setContent(title)

    fun setPlayImgVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the label moves over into the icon's space.
        playImage.visibility = if (visible) VISIBLE else GONE
    }
}
