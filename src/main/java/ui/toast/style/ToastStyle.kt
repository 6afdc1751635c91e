/*
 * Holds process-wide toast settings as mutable properties: a condensed sans-serif normal font,
 * text size 16, two switches and the last toast shown.
 */
package ui.toast.style

import android.graphics.Typeface
import android.widget.Toast

/** How the app's toasts look: font, text size, icon tint, and whether a new toast replaces the last. */
object ToastStyle {
    val defaultFont: Typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL)

    var font: Typeface = defaultFont

    var textSize = 16

    var useNonIconDrawable = true

    var useFollowDurationTime = false

    var latestToast: Toast? = null
}
