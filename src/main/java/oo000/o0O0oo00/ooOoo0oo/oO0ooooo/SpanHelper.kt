package oo000.o0O0oo00.ooOoo0oo.oO0ooooo

import android.text.Spannable
import android.text.style.ForegroundColorSpan

/** Text span helper. */
object SpanHelper {
    /** Colours [text] from [start] to [end]. */
    @JvmStatic
    fun setForegroundColor(color: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        text.setSpan(ForegroundColorSpan(color), start, end, flags)
}
