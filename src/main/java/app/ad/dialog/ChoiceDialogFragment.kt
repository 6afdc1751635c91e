/*
 * Shows a choice dialog that ignores cancel, outside touches and the back key, leaving its confirm
 * and extra buttons, which report the AlertDialog positive and neutral codes, as the way to close
 * it.
 */
package app.ad.dialog

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ad.databinding.ChoiceDialogBinding
import app.core.ui.base.dialog.BaseDialogFragment

class ChoiceDialogFragment : BaseDialogFragment() {

    private lateinit var binding: ChoiceDialogBinding

    /**
     * Kept because onActivityCreated wires the buttons later; reading the lateinit field before
     * this runs throws.
     */
    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ChoiceDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // BackKeyListener3 consumes every KEYCODE_BACK event, both down and up.
        dialog?.setOnKeyListener(BackKeyListener3())

        binding.confirmButton.setOnClickListener {
            dismissWithResult(AlertDialog.BUTTON_POSITIVE)
            dismissAllowingStateLoss()
        }

        binding.extraButton.setOnClickListener {
            dismissWithResult(AlertDialog.BUTTON_NEUTRAL)
            dismissAllowingStateLoss()
        }
    }

    override fun onShown() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }
}
