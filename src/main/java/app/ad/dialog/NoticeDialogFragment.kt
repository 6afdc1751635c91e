/*
 * Shows a notice dialog with a transparent window background and a size taken from DialogSizes; it
 * can't be cancelled, closed by an outside touch or dismissed with the back key, and this code
 * wires no buttons.
 */
package app.ad.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ad.databinding.NoticeDialogBinding
import app.core.ui.base.util.size.DialogSizes
import app.core.ui.base.dialog.BaseDialogFragment

class NoticeDialogFragment : BaseDialogFragment() {

    private lateinit var binding: NoticeDialogBinding

    override fun backgroundDrawable(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun dialogWidth() = DialogSizes.width()

    override fun dialogHeight() = DialogSizes.height()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = NoticeDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // BackPressKeyListener returns true for KEYCODE_BACK, so both down and up back events are
        // consumed before the dialog sees them.
        dialog?.setOnKeyListener(BackPressKeyListener())
    }

    override fun onShown() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
