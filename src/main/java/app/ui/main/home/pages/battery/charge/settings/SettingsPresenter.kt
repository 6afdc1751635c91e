package app.ui.main.home.pages.battery.charge.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * The charge pages' settings sheet: a popup of [layoutRes] that [show] builds (its views bound by
 * [onAction]) and [animateToggle] pops up below its anchor; [commit] takes it down, and
 * [viewHolder] hears when it goes. With [autoDismiss] a touch outside it takes it down too.
 */
open class SettingsPresenter {
    var showClose = true
    var context: Context? = null
    var title: CharSequence? = null
    var layoutRes = 0
    var autoDismiss = false
    var onAction: SettingsActionListener? = null
    var viewHolder: PopupWindow.OnDismissListener? = null

    private var popup: PopupWindow? = null

    /** Whether the sheet is up. */
    val isToggled: Boolean
        get() = popup?.isShowing == true

    fun isUnlocked(): Boolean = isToggled

    /** Builds the sheet from its layout; it stays down until [animateToggle]. */
    fun show() {
        val context = context ?: return
        val content = LayoutInflater.from(context).inflate(layoutRes, null, false)
        popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, autoDismiss).apply {
            isOutsideTouchable = autoDismiss
            setOnDismissListener(viewHolder)
        }
        onAction?.bindView(content, this)
    }

    /** Pops the sheet up below [anchor], shifted by [x], [y] pixels. */
    fun animateToggle(anchor: View, x: Int, y: Int) {
        popup?.showAsDropDown(anchor, x, y)
    }

    fun showProgress(anchor: View, x: Int, y: Int) = animateToggle(anchor, x, y)

    /** Takes the sheet down. */
    fun commit() {
        popup?.dismiss()
    }

    fun confirm() = commit()

    /** Binds the sheet's views once it is built; pages override one of the two forms. */
    interface SettingsActionListener {
        fun bind(view: View, presenter: SettingsPresenter) {}

        fun bindView(rootView: View, presenter: SettingsPresenter) = bind(rootView, presenter)
    }
}
