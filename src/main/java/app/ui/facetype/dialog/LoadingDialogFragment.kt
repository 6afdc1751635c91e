/*
 * Shows a loading dialog with a message from its arguments and one of two animations chosen by a
 * boolean argument, then dismisses itself when the animation ends. The base class calls the hooks
 * that create the progress drawable and the binding. onActivityCreated then reads the arguments
 * and fills the binding, so the binding must already be inflated. onStart turns off window dimming
 * each time the dialog starts.
 */
package app.ui.facetype.dialog

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.core.ui.component.dialog.BaseDialogFragment
import app.core.ui.component.widget.progress.drawable.ProgressDrawable
import app.ui.facetype.main.databinding.FragmentLoadingBinding
import app.util.codec.text.crypt.decryptBase64
import common.util.ext.view.dpToPx
import support.text.StringDecoder

class LoadingDialogFragment : BaseDialogFragment() {
    /**
     * Set only in onCreateBinding; reading it before the base class calls that hook throws.
     */
    lateinit var binding: FragmentLoadingBinding
    /**
     * Defaults stay in place when arguments are null or lack the keys.
     */
    var message = ""
    var defaultAnimation = true

    companion object {
        // Results are not used.
        init {
            StringDecoder.decode(byteArrayOf(), 86)
            decryptBase64(byteArrayOf(), 230)
        }
    }


    override fun onCreateProgressDrawable(): Drawable {
        // The hex literal is a Long above Int.MAX_VALUE, so toInt() keeps the same 32 bits as a
        // negative Int.
        return ProgressDrawable(context, 0xCC222222.toInt()).apply {
            // Stroke width is set only when a context exists; otherwise the drawable keeps its own
            // value.
            this@LoadingDialogFragment.context?.let { strokeWidth = it.dpToPx(12) }
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = FragmentLoadingBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            message = it.getString(StringDecoder.decode(byteArrayOf(), 117), "")
            defaultAnimation = it.getBoolean(StringDecoder.decode(byteArrayOf(), 99), true)
        }
        binding.messageText.text = message
        // The flag picks which of the two animation sources is loaded before playback.
        if (defaultAnimation) {
            binding.animationView.setAnimation(decryptBase64(byteArrayOf(), 108))
        } else {
            binding.animationView.setAnimation(decryptBase64(byteArrayOf(), 96))
        }
        binding.animationView.playAnimation()

        // Close the dialog once the animation has finished.
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                // This allows the dismiss to run even if the animation ends after the fragment's
                // state is saved.
                dismissAllowingStateLoss()
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationStart(animator: Animator) {}
        })
    }

    override fun onStart() {
        super.onStart()
        // No background dimming behind the dialog.
        val window: Window? = dialog?.window
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.dimAmount = 0f
        // Assigning the attributes back to the window applies the changed dim amount.
        window?.attributes = params
    }

    override fun onGetWindowHeight(): Int {
        // The dialog is only as tall as its layout.
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onCloseRequested() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
