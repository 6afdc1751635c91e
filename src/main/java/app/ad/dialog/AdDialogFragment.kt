/*
 * Shows an ad in a dialog that cancel, outside taps and the back key cannot close, so only its
 * close button dismisses it. inflateBinding stores the binding that onActivityCreated then uses to
 * start the animation, load the ad into its container and wire that button.
 */
package app.ad.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import net.rmkandroidrza.dwuctsalgebra.R
import app.util.strings.StringDecoder
import app.ad.loader3.AdLoader
import app.kv.AppBootstrap
import app.ui.banner.BannerView
import app.util.codec.decryptBase64
import app.base.dialog.BaseDialogFragment
import app.ad.databinding.AdDialogBinding

class AdDialogFragment : BaseDialogFragment() {
    lateinit var binding: AdDialogBinding

    /**
     * Supplies a fully transparent background drawable.
     */
    override fun createBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Kept in a lateinit field that onActivityCreated reads, so this must run first or that
        // access throws.
        binding =
            AdDialogBinding.inflate(inflater, container, false)

        return binding

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // Swallows the back key, closing the last way out besides the close button.
        dialog?.setOnKeyListener(BackKeyListener2())

        binding.animationView.setAnimation(StringDecoder.decode(byteArrayOf(), 134))
        binding.animationView.playAnimation()

        // Passes the fragment as lifecycle owner; status updates go to AdStatusHandler, which does
        // nothing with them.
        AdLoader.loadAdInto(
            adId = StringDecoder.decode(byteArrayOf(), 180),
            container = binding.adContainer,
            lifecycleOwner = this,
            adViewCreator = BannerView(decryptBase64(byteArrayOf(), 222)),
            listener = AdStatusHandler.INSTANCE
        )

        binding.closeButton.setOnClickListener {
            AppBootstrap.instance.trackError()
            setResult(-2)
            // Allows dismissal even after state was saved instead of throwing.
            dismissAllowingStateLoss()
        }

    }

    override fun onCancelled() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
