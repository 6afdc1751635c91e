/*
 * Shows a title and message in a dialog that cancel, outside taps and the back key cannot close.
 * newInstance packs both strings into arguments, and onActivityCreated reads them back, defaulting
 * to empty text, and fills the bound views. Each of the two buttons sets its own result code, -1
 * or -3, before dismissing.
 */
package app.ad.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import net.rmkandroidrza.dwuctsalgebra.R
import app.util.strings.StringDecoder
import app.util.codec.decryptBase64
import app.core.ui.base.dialog.BaseDialogFragment
import app.ad.databinding.WithdrawCashBinding

class TextDialogFragment : BaseDialogFragment() {
    lateinit var binding: WithdrawCashBinding
    /**
     * Empty until onActivityCreated reads the arguments, and stays empty if none are set.
     */
    var title = ""
    var message = ""

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding =
            WithdrawCashBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackPressKeyListener())

        // Without arguments, both fields keep their current values; a missing key yields an empty
        // string.
        arguments?.let {
            title = it.getString(decryptBase64(byteArrayOf(), 105), "")
            message = it.getString(StringDecoder.decode(byteArrayOf(), 81), "")
        }


        binding.titleText.text = title

        binding.messageText.text = message

        binding.positiveButton.setOnClickListener {
            // Dismisses allowing state loss, so a click after state is saved does not throw.
            setResult(-1)
            dismissAllowingStateLoss()
        }
        binding.neutralButton.setOnClickListener {
            setResult(-3)
            dismissAllowingStateLoss()
        }
    }

    companion object {
        init {
            // Decoded once when the class loads; the results are not kept.
            StringDecoder.decode(byteArrayOf(), 189)
            StringDecoder.decode(byteArrayOf(), 18)
        }

        /**
         * Use this instead of the constructor, since arguments survive fragment recreation and the
         * strings come back with them.
         */
        fun newInstance(title: String, message: String): TextDialogFragment {
            val args = Bundle().apply {
                putString(decryptBase64(byteArrayOf(), 235), title)
                putString(StringDecoder.decode(byteArrayOf(), 98), message)
            }
            return TextDialogFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCancelled() {

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
