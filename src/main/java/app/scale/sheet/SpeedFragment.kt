/*
 * A bottom-anchored dialog as wide as the screen that lets the user pick one of three speed levels
 * on a seek bar. When the view is created, the bar's range is set to 0..2 and SpeedSeekBarListener
 * is attached. The bar is then moved to the engine's current level. From then on, every progress
 * change goes through the listener, which highlights the matching layout and calls applySpeed to
 * write the converted speed into the engine config. The confirm button gets a throttled
 * SeekBarConfirmAction bound to this fragment.
 */
package app.scale.sheet

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.bootstrap.EventBroadcaster
import app.framework.ui.kit.dialog.BaseDialogFragment
import app.core.common.base.util.screen.ScreenInfo
import app.ui.common.ext.setOnThrottledClickListener
import app.ui.module.main.databinding.DialogSpeedBinding
import app.data.storage.MmkvStore
import app.util.codec.text.crypt.decryptBase64
import lib.engine.core.app.AppEngine
import lib.text.StringDecoder
import net.rmkandroidrza.dwuctsalgebra.R

class SpeedFragment : BaseDialogFragment() {


    /**
     * Assigned in createBinding. SpeedSeekBarListener reads it through owner, so it must be set
     * before any seek bar callback fires.
     */
    lateinit var binding: DialogSpeedBinding

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, R.layout.b4c, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBroadcaster.sendEvent(decryptBase64(byteArrayOf(), 88))
        // Set before the progress below, so a stored level is clamped to 0..2 instead of SeekBar's
        // default maximum of 100.
        binding.seekBar.max = 2
        // 监听速度档位变化
        binding.seekBar.setOnSeekBarChangeListener(SpeedSeekBarListener(this))
        // The listener is already attached, so this fires onProgressChanged with fromUser false.
        // That updates the highlight and reapplies the current speed without broadcasting a user
        // event.
        binding.seekBar.progress = AppEngine.getInstance().getSpeedLevel()
        binding.confirmButton.setOnThrottledClickListener(SeekBarConfirmAction(this))
        // Records the current time in milliseconds in MMKV each time the view is created.
        MmkvStore.getInstance().mmkv.encode(StringDecoder.decode(byteArrayOf(), 134), System.currentTimeMillis())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBroadcaster.sendEvent(decryptBase64(byteArrayOf(), 5))
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }


    override fun getDialogWidth(): Int {
        return ScreenInfo.getScreenWidth()
    }

    override fun initData() {
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 88)
        }

        /**
         * 应用速度
         */
        fun applySpeed(owner: SpeedFragment, progress: Int) {
            // Converts the level (0, 1 or 2 from the seek bar) into a speed through the engine and
            // stores it in the engine config. This runs on every progress change, including the
            // programmatic one made on view creation.
            val speed = AppEngine.getInstance().levelToSpeed(progress)
            AppEngine.getInstance().config.setSpeed(speed)
        }
    }
}
