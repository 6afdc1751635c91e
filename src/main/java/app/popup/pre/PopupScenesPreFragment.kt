/*
 * Shows a pre-popup scene whose icon, title, description and button text come from an
 * activity-scoped PopupScenesViewModel, with a finger-guide overlay attached to the confirm button
 * once that button is laid out. The callback passed to newInstance receives the configured result
 * from whichever comes first: a confirm click or the end of the request's delay. Both paths set
 * the callback to null afterwards, so it runs once. The overlay view is kept so that onDestroyView
 * can remove it.
 */
package app.popup.pre

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.view.doOnLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.tz.scenes.utils.FingerHelper

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.base.fragment.BaseAdFragment
import app.catalog.model.BiAction
import app.databinding.PopupScenesPreBinding
import ad.delay.PopupScenesViewModel
import app.util.codec.StringCodec
import common.text.StringDecoder

class PopupScenesPreFragment : BaseAdFragment() {

    var overlayView: View? = null

    /**
     * Scoped to the activity, so scene and request data are shared with whatever filled that view
     * model; the first access throws if the fragment is not attached, because requireActivity is
     * used.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
    }

    val fingerHelper by lazy {
        FingerHelper(
            StringDecoder.decode(byteArrayOf(), 189),
            StringCodec.decode(byteArrayOf(), 196),
            true,
            this
        )
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 48)
        }

        fun newInstance(
            callback: BiAction<Fragment, Boolean>
        ): PopupScenesPreFragment {
            return PopupScenesPreFragment().apply {
                this.callback = callback
            }
        }
    }

    /**
     * Set by newInstance and nulled after the first delivery, so any later trigger does nothing.
     */
    var callback: BiAction<Fragment, Boolean>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): ViewDataBinding {
        return PopupScenesPreBinding.inflate(
            inflater,
            group,
            false
        )
    }

    override fun setupViews() {
        (requireBinding() as PopupScenesPreBinding).let { ui ->
            ui.iconView.setImageResource(viewModel.getScenes().getIconRes())
            ui.titleView.text = viewModel.getScenes().getContent().title
            ui.descView.text = viewModel.getScenes().getContent().description
            ui.confirmButton.text =
                viewModel.getScenes().getContent().buttonText

            fun setupFinger(button: Button) {
                // If the fragment is no longer visible when layout completes, no overlay is added
                // and overlayView stays null.
                if (isVisible) {
                    overlayView = fingerHelper.showFinger(
                        ui.rootLayout,
                        button,
                        130f
                    )
                }
            }

            // 按钮布局完成后显示引导手势浮层。
            ui.confirmButton.doOnLayout {
                setupFinger(ui.confirmButton)
            }

            ui.confirmButton.setOnClickListener(PopupClickListener(this))

        }

        // 延时结束后按配置结果回调，并只回调一次
        uiScope().launch {
            // delaySeconds is in seconds; for example, 3 gives a 3000 ms wait before this fallback
            // delivery.
            delay(viewModel.getRequest().delaySeconds * 1000L)
            val result = viewModel.getScenes().getContent().callbackResult
            callback?.accept(this@PopupScenesPreFragment, result)
            callback = null
        }
    }

    override fun initData() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the overlay added in setupFinger; overlayView is still null here if the overlay
        // was never shown.
        fingerHelper.removeFinger(overlayView)
    }
}
