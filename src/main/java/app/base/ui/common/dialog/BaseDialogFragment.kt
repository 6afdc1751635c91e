/*
 * Dialog base that builds its view from a binding, applies an optional theme, and on start sizes
 * the window to full width and content height at the chosen gravity; result codes pass through to
 * the parent dialog class.
 */
package app.base.ui.common.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable

/**
 * A result dialog built from its binding: full width, placed by [getGravity], with the theme and
 * window background its page gives; the code given to [dismissWithResult] follows [showDialog].
 */
abstract class BaseDialogFragment : app.core.dialog.BaseDialogFragment() {

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding?

    open fun getGravity(): Int = Gravity.CENTER

    open fun getBackgroundDrawable(): Drawable? = null

    /**
     * 0 keeps the default style; any other value is applied with STYLE_NO_TITLE in onCreate.
     */
    open fun getThemeStyle(): Int = 0

    open fun onBindingReady() {}

    fun dismissWithResult(code: Int) = setResultCode(code)

    fun showDialog(manager: FragmentManager, tag: String): Observable<Int> = showForResult(manager, tag)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getThemeStyle() != 0) setStyle(STYLE_NO_TITLE, getThemeStyle())
    }

    /**
     * A null binding gives no view, but onBindingReady still runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createBinding(inflater, container)?.root.also { onBindingReady() }

    override fun onStart() {
        super.onStart()
        // The window exists only when the fragment is shown as a dialog, and these steps are
        // skipped otherwise; a null background leaves the theme's window background.
        dialog?.window?.let { window ->
            getBackgroundDrawable()?.let { window.setBackgroundDrawable(it) }
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window.setGravity(getGravity())
        }
    }
}
