/*
 * Turns text into a spannable in which two decoded phrases become underlined links tinted with the
 * theme's primary color. formatText marks the first occurrence of each phrase through applySpan,
 * and each span holds a ClickAction. When a link is tapped, that action's index chooses which
 * event to dispatch and which report AppInfoReporter sends.
 */
package app.ui.welcome

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.android.ThemeUtils
import app.bootstrap.EventBroadcaster
import app.cleaner.AppInfoReporter
import app.core.base.BaseTextFormatter
import app.android.Components
import app.util.codec.decryptBase64
import codec.StringDecoder
import com.qq.e.R

class TabTextFormatter : BaseTextFormatter() {
    val firstLinkEvents = MutableLiveData<CharSequence>()
    val secondLinkEvents = MutableLiveData<CharSequence>()

    /**
     * Phrases missing from the text are skipped, so the result can carry zero, one or two links.
     */
    fun formatText(text: CharSequence): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)

        applySpan(builder, decryptBase64(byteArrayOf(), 186), ClickAction.FIRST)
        applySpan(builder, StringDecoder.decode(byteArrayOf(), 140), ClickAction.SECOND)

        return builder
    }

    // Turns the first occurrence of subString into a clickable link
    fun applySpan(builder: SpannableStringBuilder, subString: String, action: () -> Unit) {
        // indexOf finds only the first match; the end is exclusive, so a 4-char phrase at 10
        // covers 10 to 13.
        val index = builder.indexOf(subString)
        if (index != -1) {
            // Exclusive flags keep text inserted at either edge out of the link.
            builder.setSpan(
                LinkClickSpan(action),
                index,
                index + subString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    class LinkClickSpan(private val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (widget is TextView) {
                // A transparent highlight stops the TextView from painting a tap highlight color
                // behind the link.
                widget.highlightColor = Color.TRANSPARENT
            }
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            val context = Components.baseAppComponent.application
            // A zero resource id means the theme lacks colorPrimary, so the else branch is taken
            // instead.
            val linkColor = if (ThemeUtils.getThemeResourceId(context, R.attr.colorPrimary) != 0) {
                ContextCompat.getColor(context, ThemeUtils.getThemeResourceId(context, R.attr.colorPrimary))
            } else {
                Color.parseColor("")
            }
            ds.color = linkColor
            // The underline is forced even if the base drawing state did not set it.
            ds.isUnderlineText = true
        }
    }

    // Click handlers for the two links, selected by index
    private class ClickAction private constructor(private val index: Int) : () -> Unit {
        /**
         * The constructor is private, so these two instances are the only actions.
         */
        companion object {
            @JvmField
            val FIRST = ClickAction(0)
            @JvmField
            val SECOND = ClickAction(1)
        }

        override fun invoke() {
            // Index 0 dispatches its event and sends an error report; index 1 dispatches its event
            // and sends a normal report; any other index does nothing.
            when (index) {
                0 -> {
                    EventBroadcaster.dispatch(StringDecoder.decode(byteArrayOf(), 118))
                    AppInfoReporter.sendErrorReport()
                }
                1 -> {
                    EventBroadcaster.dispatch(StringDecoder.decode(byteArrayOf(), 232))
                    AppInfoReporter.sendReport()
                }
            }
        }
    }
}
