/*
 * Shows a detail screen built from FragmentDetailBinding and, once the activity is created, places
 * a child fragment from NavigatorHost into its container. The close icon finishes the activity,
 * and a boolean argument decides whether the mask is shown. The open button broadcasts an event,
 * passes a Uri intent to the app's handler and then finishes the activity. Arguments arrive
 * through newInstance.
 */
package app.ui.batterycharge

import OOO0OO.oOoo0oo0.o0oo00o_2
import app.util.codec.decryptBase64
import app.navigation.NavigatorHost
import app.storage.scan.EventLog
import app.bootstrap.EventBroadcaster
import app.routing.handlers.HandlerProvider
import app.base.BaseAdFragment
import app.base.Components
import app.databinding.FragmentDetailBinding
import com.qq.e.R as QqR
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * Hosting fragment for nested content, wraps a single fragment.
 */
class WeatherDetailFragment : BaseAdFragment<ViewDataBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        val binding = FragmentDetailBinding.inflate(inflater, container, false)
        return binding
    }

    override fun reportPageView() {
        EventLog.logScreen(o0oo00o_2.ooOO00o0(byteArrayOf(), 252))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 加载子Fragment
        val targetFragment = NavigatorHost.instance.createFragment(
            0,
            o0oo00o_2.ooOO00o0(byteArrayOf(), 40)
        )
        // Skipping this on a restored state stops the fragment manager from adding a second copy
        // beside the one it restores; a null result from createFragment leaves the container
        // empty.
        if (targetFragment != null && savedInstanceState == null) {
            val childManager = childFragmentManager
            val transaction = childManager.beginTransaction()
            transaction.add(QqR.id.container, targetFragment, decryptBase64(byteArrayOf(), 54))
            transaction.commit()
        }

        // This cast holds because createBinding always inflates FragmentDetailBinding.
        val binding = getBinding() as FragmentDetailBinding
        binding.ivClose.setOnClickListener {
            // 关闭页面
            requireActivity().finish()
        }

        // Missing arguments and a missing key both give false, so the mask stays GONE.
        val maskVisible = arguments?.getBoolean(o0oo00o_2.ooOO00o0(byteArrayOf(), 28), false) ?: false
        val maskView = binding.viewMask
        maskView.visibility = if (maskVisible) View.VISIBLE else View.GONE

        binding.btnOpen.setOnClickListener {
            // When the subcomponent is not a HandlerProvider, the click does nothing and the
            // activity stays open.
            val handlerProvider = Components.baseAppComponent.subComponent() as? HandlerProvider
            if (handlerProvider != null) {
                // XOR-chained byte decoding of the event name
                val bytes = ByteArray(1)
                // With a one-byte array this loop never runs, so only the XOR with 61 on byte zero
                // applies.
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (61 xor bytes[0].toInt()).toByte()
                EventBroadcaster.broadcast(String(bytes, Charsets.UTF_8))
                val selectorIntent = Intent().apply {
                    data = Uri.parse(decryptBase64(byteArrayOf(), 223))
                }
                handlerProvider.getHandler().handleFallback(requireContext(), selectorIntent)
                requireActivity().finish()
            }
        }
    }

    override fun initObservers() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Attaches the given Bundle as arguments, which onActivityCreated later reads for the mask
         * flag.
         */
        @JvmStatic
        fun newInstance(args: Bundle): WeatherDetailFragment = WeatherDetailFragment().apply { arguments = args }

        /**
         * Runs once, when the class is first initialized.
         */
        init {
            // XOR-chained byte decoding; the results are not used
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (203 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
            o0oo00o_2.ooOO00o0(byteArrayOf(), 248)
        }
    }
}
