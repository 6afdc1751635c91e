/*
 * Shows a result popup that logs an event named by the shared view model's request and plays an
 * asset animation. It fills its title and content texts from the current scene, then reports back
 * through resultCallback after the request's delay. The view model is scoped to the activity, so
 * the request and scenes come from whatever the activity set up beforehand.
 */
package oo000.oO0ooooo.oO0ooooo.oO0ooooo.oO0ooooo.ooOoo0oo.oo00OooO.fragment

import OOO0OO.oOoo0oo0.o0oo00o_2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.storage.scan.EventLog
import com.app.scenes.databinding.PopupScenesResultBinding
import ad.delay.PopupScenesViewModel
import com.base.ui.page.fragment.binding.BaseAdFragment
import app.catalog.model.BiAction
import com.util.codec.text.strings.decryptBase64

class PopupScenesResultFragment : BaseAdFragment() {

    /**
     * Set by the host. It is invoked at most once, with this fragment and true, and then cleared.
     */
    var resultCallback: BiAction<Fragment, Boolean>? = null

    /**
     * Resolved on first use, so requireActivity() runs only once the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
    }

    companion object {
        init {
            // Decodes a string whose value is not kept.
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (196.toByte().toInt() xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return PopupScenesResultBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        // Log.
        EventLog.logEvent(
            viewModel.request.eventName,
            mapOf(decryptBase64(byteArrayOf(), 171) to o0oo00o_2.ooOO00o0(byteArrayOf(), 155))
        )

        // Configure delay.
        uiScope().launch {
            // Seconds are converted to milliseconds, so 3 becomes 3000. If uiScope is cancelled
            // before the delay ends, the callback never runs.
            delay(viewModel.request.delaySeconds * 1000L)
            resultCallback?.accept(this@PopupScenesResultFragment, true)
            // Clearing the callback keeps it from firing twice and drops the reference to the
            // host.
            resultCallback = null
        }

        // Set up animation.
        with(binding() as PopupScenesResultBinding) {
            animationView.setImageAssetsFolder(decryptBase64(byteArrayOf(), 245))
            animationView.setAnimation(decryptBase64(byteArrayOf(), 117))
            animationView.playAnimation()
        }

        val separatorContext = viewModel.scenes.current()

        // Separator
        with(binding() as PopupScenesResultBinding) {
            titleText.text = separatorContext.separator
            contentText.text = separatorContext.terminator
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
    }

}
