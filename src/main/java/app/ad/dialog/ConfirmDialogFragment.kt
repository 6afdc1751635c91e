/*
 * Shows a confirm dialog over a transparent window background with an indeterminate progress
 * indicator; cancel and outside touches are turned off and key events go to BackKeyListener2. Its
 * cancel and confirm buttons report the AlertDialog negative and positive codes before dismissing.
 */
package app.ad.dialog

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ad.databinding.ConfirmDialogBinding
import app.permission.setOnThrottledClickListener
import app.widget.progress.drawable.sprite.style.ProgressDrawable
import app.core.ui.base.dialog.BaseDialogFragment

class ConfirmDialogFragment : BaseDialogFragment() {

    private lateinit var binding: ConfirmDialogBinding

    /**
     * A transparent ColorDrawable keeps the window itself from painting a background behind the
     * layout.
     */
    override fun backgroundDrawable(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ConfirmDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener2())

        val progressDrawable = ProgressDrawable()
        binding.progressBar.indeterminateDrawable = progressDrawable

        // Each button reports its code through dismissWithResult first, then
        // dismissAllowingStateLoss closes the dialog even if state was already saved.
        binding.cancelButton.setOnThrottledClickListener {
            dismissWithResult(AlertDialog.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()
        }

        binding.confirmButton.setOnThrottledClickListener {
            dismissWithResult(AlertDialog.BUTTON_POSITIVE)
            dismissAllowingStateLoss()
        }
    }

    override fun onShown() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
