package app.core.ui.base.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding

/**
 * 由 binding 构成的对话框: 背景、宽高可定; 以 [dismissWithResult] 设定的结果码结束
 */
abstract class BaseDialogFragment : app.core.common.base.dialog.BaseDialogFragment() {

    private var shown = false

    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    final override fun createView(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding =
        onCreateBinding(inflater, group)

    open fun backgroundDrawable(): Drawable? = null

    open fun dialogWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    open fun dialogHeight(): Int = getDialogHeight()

    /** 对话框第一次显示 */
    open fun onShown() {}

    /** 对话框被取消 */
    open fun onCancelled() {}

    fun dismissWithResult(code: Int) = setResultCode(code)

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            backgroundDrawable()?.let { window.setBackgroundDrawable(it) }
            window.setLayout(dialogWidth(), dialogHeight())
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
