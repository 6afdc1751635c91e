/*
 * Shows a non-cancelable welcome confirmation dialog whose message text is run through a shared
 * view model's formatter and made link-clickable. Showing, confirming and cancelling each dispatch
 * an event through EventBroadcaster with a one-entry bundle. Confirming sets result code -1,
 * stores the current time in AppPrefs and LogSettings, resets DefaultRouter and dismisses.
 * Cancelling sets -2 and dismisses. createView must run before onActivityCreated, which reads the
 * binding it assigns.
 */
package app.ui.welcome

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import kotlin.math.roundToInt

import app.core.common.base.dialog.BaseDialogFragment
import app.logging.LogSettings
import app.core.common.base.util.screen.ScreenInfo
import app.bootstrap.EventBroadcaster
import app.routing.impl.DefaultRouter
import app.ui.welcome.databinding.OpenLayoutWelcome1ConfirmBinding
import app.ui.welcome.prefs.store.AppPrefs
import app.util.codec.crypto.text.decryptBase64

import vendor.strings.StringDecoder

class WelcomeConfirmDialog : BaseDialogFragment() {

    companion object

    private lateinit var binding: OpenLayoutWelcome1ConfirmBinding
    /**
     * Scoped to the hosting activity, so it outlives recreation of this dialog.
     */
    private val viewModel: TabTextFormatter by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(TabTextFormatter::class.java)
    }

    /**
     * Eighty percent of screen height, rounded; a 2000 px screen gives 1600.
     */
    override fun getDialogHeight(): Int = (ScreenInfo.screenHeight() * 0.8f).roundToInt()

    override fun onCreate(bundle: Bundle?) {
        super<BaseDialogFragment>.onCreate(bundle)
        // Back presses and outside taps do not dismiss, leaving the buttons to close it.
        setCancelable(false)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super<BaseDialogFragment>.onActivityCreated(bundle)
        binding.messageText.text = viewModel.formatText(binding.messageText.text)
        // Without this movement method, links in the formatted text would not respond to taps.
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()

        EventBroadcaster.dispatch(decryptBase64(byteArrayOf(), 159), bundleOf(StringDecoder.decode(byteArrayOf(), 24) to decryptBase64(byteArrayOf(), 243)))
    }

    override fun onDestroyView() {
        super<BaseDialogFragment>.onDestroyView()
    }

    override fun onDialogDismissed() {}

    override fun createView(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        binding = OpenLayoutWelcome1ConfirmBinding.inflate(inflater, group, false)

        binding.confirmButton.setOnClickListener {
            EventBroadcaster.dispatch(StringDecoder.decode(byteArrayOf(), 14), bundleOf(StringDecoder.decode(byteArrayOf(), 145) to decryptBase64(byteArrayOf(), 212)))
            setResultCode(-1)
            // Store the moment the user confirmed
            val timestamp = System.currentTimeMillis()
            // One timestamp feeds both stores so their values match.
            AppPrefs.getLastSeen().setValue(timestamp)
            LogSettings.putLong(StringDecoder.decode(byteArrayOf(), 207), timestamp)
            DefaultRouter.reset()
            // Allows dismissal even after the host's state has been saved.
            dismissAllowingStateLoss()
        }

        binding.cancelButton.setOnClickListener {
            EventBroadcaster.dispatch(decryptBase64(byteArrayOf(), 113), bundleOf(StringDecoder.decode(byteArrayOf(), 161) to StringDecoder.decode(byteArrayOf(), 177)))
            setResultCode(-2)
            dismissAllowingStateLoss()
        }

        return binding
    }
}
