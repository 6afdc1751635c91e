/*
 * Inflates TipBinding as the dialog's content, fills the title and message from the fragment
 * arguments, and makes OK report -3 through onButtonClicked before the dialog closes.
 * showArguments is the hook that subclasses override to change what the arguments fill in.
 */
package com.app.camera.face.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.dialog.BaseDialogFragment

/** A message with a title; OK ends it with -3. */
open class TipDialog : BaseDialogFragment() {

    /**
     * Assigned in onCreateContentView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TipBinding

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = TipBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments show an empty title and message rather than failing.
        showArguments(arguments ?: Bundle())
        binding.okButton.setOnClickListener {
            onButtonClicked(-3)
            // dismissAllowingStateLoss lets the dialog close without an exception when the tap
            // comes after the host has saved its state.
            dismissAllowingStateLoss()
        }
    }

    open fun showArguments(args: Bundle) {
        binding.titleText.text = args.getString(KEY_TITLE, "")
        binding.messageText.text = args.getString(KEY_MESSAGE, "")
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"

        fun newInstance(title: String, message: String): TipDialog = TipDialog().apply {
            arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_MESSAGE, message)
            }
        }
    }
}
