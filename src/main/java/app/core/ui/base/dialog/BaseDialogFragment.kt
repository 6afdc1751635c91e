/*
 * Adds window styling to the common dialog base. createView is sealed to go through
 * onCreateBinding, which by default calls createBinding, and that throws unless overridden. On
 * every start the window gets the optional background, then the size from dialogWidth and
 * dialogHeight, then the gravity. onShown runs only on the first start, and onCancelled follows a
 * cancel.
 */
package app.core.ui.base.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding

/**
 * 由 binding 构成的对话框: 背景、宽高可定; 以 [dismissWithResult] 设定的结果码结束
 */
abstract class BaseDialogFragment : app.core.common.base.dialog.BaseDialogFragment() {

    /**
     * Lives with the instance, so a dialog started again after going to the background does not
     * call onShown twice.
     */
    private var shown = false

    open fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        createBinding(inflater, container)

    /** The content, for dialogs that give it under this name. */
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        throw IllegalStateException(javaClass.name)

    open fun getGravity(): Int = Gravity.CENTER

    /** The window's theme; 0 keeps the default. */
    open fun getDialogTheme(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must be called in onCreate, before the dialog is built, for the theme to take
        // effect.
        if (getDialogTheme() != 0) setStyle(STYLE_NORMAL, getDialogTheme())
    }

    final override fun createView(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding =
        onCreateBinding(inflater, group)

    open fun backgroundDrawable(): Drawable? = null

    /**
     * Fills the window width unless a subclass narrows it.
     */
    open fun dialogWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    open fun dialogHeight(): Int = getDialogHeight()

    /** 对话框第一次显示 */
    open fun onShown() {}

    /** 对话框被取消 */
    open fun onCancelled() {}

    /**
     * Only calls setResultCode; nothing here dismisses the dialog.
     */
    fun dismissWithResult(code: Int) = setResultCode(code)

    override fun onStart() {
        super.onStart()
        // Skipped when there is no dialog or no window to style.
        dialog?.window?.let { window ->
            backgroundDrawable()?.let { window.setBackgroundDrawable(it) }
            window.setLayout(dialogWidth(), dialogHeight())
            window.setGravity(getGravity())
        }
        if (!shown) {
            shown = true
            onShown()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelled()
    }
}
