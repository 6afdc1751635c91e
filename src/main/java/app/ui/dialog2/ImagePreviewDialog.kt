/*
 * Shows a dialog with a rounded, translucent dark background that plays an animation without
 * dimming the screen behind it. createBinding inflates the binding, which must exist before
 * onActivityCreated. That method loads the decoded animation asset, starts playback and attaches a
 * PreviewAnimatorListener holding this dialog.
 */
package app.ui.dialog2

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.common.dialog.BaseDialogFragment
import app.common.drawable.ProgressDrawable
import app.ui.databinding.ImagePreviewBinding
import common.ui.util.DimensionUtils
import support.text.StringDecoder

class ImagePreviewDialog : BaseDialogFragment() {

    override fun getWrapContentHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun createBackground(): Drawable {
        // 0xCC222222 is ARGB: alpha 0xCC (204 of 255) over dark gray. The 10 dp radius is
        // converted to pixels and skipped when there is no context.
        val drawable = ProgressDrawable(context, 0xCC222222.toInt())
        context?.let { drawable.setRadius(DimensionUtils.dpToPx(it, 10)) }
        return drawable
    }
    lateinit var binding: ImagePreviewBinding
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        binding = ImagePreviewBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lottieView.setAnimation(StringDecoder.decode(ByteArray(0), 163))
        binding.lottieView.playAnimation()
        binding.lottieView.addAnimatorListener(PreviewAnimatorListener(this))
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params: WindowManager.LayoutParams? = window?.attributes
        // A dim of zero leaves the content behind fully visible. It is set in onStart, after the
        // dialog window exists.
        params?.dimAmount = 0.0f
        window?.attributes = params
    }

    override fun onDismissed() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
