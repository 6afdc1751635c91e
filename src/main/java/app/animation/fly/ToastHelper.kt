/*
 * Shows a custom-styled toast with an icon and a message, using the application context from
 * Components. A nine-patch background is tinted with one colour resource, and the text uses a
 * second colour. Font, text size and icon tinting come from ToastStyle. Unless
 * ToastStyle.useFollowDurationTime is set, each new toast cancels the one stored in
 * ToastStyle.latestToast and takes its place.
 */
package app.animation.fly

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.NinePatchDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.android.Components
import app.android.Components.BaseAppComponent as AppComponent
import net.rmkandroidrza.dwuctsalgebra.R
import ui.toast.style.ToastStyle

object ToastHelper {
    /**
     * Shorthand that always requests the icon variant with style 0.
     */
    fun show(message: String, view: View? = null) = showToast(message, view, true, 0)

    fun showToast(message: String, view: View? = null, withIcon: Boolean = true, toastStyle: Int = 0) {

        val baseAppComponent: AppComponent = Components.baseAppComponent
        val context: Context = baseAppComponent.context()

        val defaultFont = ToastStyle.defaultFont

        val icon = ContextCompat.getDrawable(context, R.drawable.hcq)
        val backgroundColor = ContextCompat.getColor(context, R.color.a4j)
        val textColor = ContextCompat.getColor(context, R.color.t49)

        // The empty text is never shown because the toast's view is replaced with the inflated
        // layout below.
        @SuppressLint("ShowToast")
        val toast = Toast.makeText(context, "", Toast.LENGTH_SHORT)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val toastLayout: View = inflater.inflate(R.layout.axy,null,)
        val iconView: ImageView = toastLayout.findViewById(R.id.o43)
        val messageView: TextView = toastLayout.findViewById(R.id.vp_)

        // Use the built-in NinePatchDrawable and apply the color filter
        val drawable = ContextCompat.getDrawable(context, R.drawable.dts) as NinePatchDrawable
        // SRC_IN keeps the nine-patch's alpha shape and paints all visible pixels in the
        // background colour.
        drawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN)

        toastLayout.background = drawable

        // Apply text icon formatting
        if (icon == null) {
            // Throws whenever the icon drawable resource resolves to null, before any toast is
            // shown.
            throw IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true")
        } else {
            if (ToastStyle.useNonIconDrawable) {
                icon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
            }
            iconView.background = icon
        }

        // Apply text style
        messageView.text = message
        messageView.setTextColor(textColor)
        messageView.typeface = ToastStyle.font
        // The size is read as sp, so it scales with the user's font setting.
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ToastStyle.textSize.toFloat())

        toast.view = toastLayout

        // When this flag is true, toasts are not cancelled and can queue one after another, and
        // latestToast is left unchanged.
        if (!ToastStyle.useFollowDurationTime) {
            // Cancel the previous toast if it exists
            ToastStyle.latestToast?.cancel()

            // Store the current toast to be able to cancel it later
            ToastStyle.latestToast = toast
        }

        toast.show()
    }
}
