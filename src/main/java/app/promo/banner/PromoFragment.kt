/*
 * Builds a promo screen that shows an animated title, a clock bound through data binding, a
 * battery-driven progress observer, a bottom sheet tied to the promo image, and a sized ad. The ad
 * and animation names are rebuilt from byte arrays at runtime. Most setup happens in
 * onActivityCreated, after onViewCreated has set the title text. The bottom sheet is deferred with
 * post so that it runs once the image view is queued on the UI thread. The title animation is
 * cancelled when the view lifecycle is destroyed.
 */
package app.promo.banner

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner
import androidx.databinding.DataBindingUtil
import OOO0OO.oOoo0oo0.o0oo00o_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.anim.TextAnimation
import app.clock.ClockController
import app.core.lifecycle.LifecycleBinder
import app.core.ui.ads.AdItem
import app.core.ui.ads.AdItemSource
import app.core.ui.base.BaseAdFragment
import app.core.ui.viewmodel.PromoViewModel
import app.databinding.PromoBinding
import app.lifecycle.LifecycleCallbacks
import app.promo.sheet.dialog.BottomSheetSetting
import app.service.ads.loader.AdLayout
import ad.config.AdLoader
import app.ad.lifecycle.BatteryMonitor
import app.storage.scan.EventLog
import app.util.codec.decryptBase64
import net.rmkandroidrza.dwuctsalgebra.R
import io.reactivex.rxjava3.kotlin.subscribeBy

class PromoFragment : BaseAdFragment<PromoBinding, PromoViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(): PromoFragment = PromoFragment()

        init {
            // Runs once when the class is first initialized, before any instance is created.
            o0oo00o_2.ooOO00o0(byteArrayOf(), 104)
        }
    }
    /**
     * Scoped to the activity, so every fragment in the same activity gets one shared controller;
     * requireActivity throws if this is first read while detached, and the first read is at
     * binding setup below.
     */
    private val clockController by lazy { ViewModelProvider(requireActivity()).get(ClockController::class.java) }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PromoBinding =
        DataBindingUtil.inflate(inflater, R.layout.ni, container, false)

    override fun setupObservers() {
        // Each byte is stored XOR-ed with the byte before it; the first one with a fixed key
        val nameBytes = ByteArray(20)
        // Walking from the top index down to 1 means each byte is combined with its predecessor
        // before that predecessor is itself changed.
        var index = 19
        while (index >= 1) {
            val previous = index - 1
            nameBytes[index] = (nameBytes[index].toInt() xor nameBytes[previous].toInt()).toByte()
            index = previous
        }
        nameBytes[0] = (nameBytes[0].toInt() xor 130).toByte()
        val adItem = AdItem(String(nameBytes, Charsets.UTF_8), "")
        val adSource = AdItemSource(adItem)

        // The ready-flag update wraps the view model's splash-ready state, and mapping the ad
        // source through it yields the animation composition consumed below.
        val readyFlag = PromoViewModel.ReadyFlagUpdate(viewModelLazy.value.isSplashReady)
        val readyResult = adSource.map(PromoViewModel.ReadyFlagFunction(readyFlag))

        readyResult.subscribeBy { animation ->
            binding.animationView.setComposition(animation)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        EventLog.logScreen(o0oo00o_2.ooOO00o0(byteArrayOf(), 7))

        val promoImage = binding.promoImage
        // Deferred to the view's message queue, so by the time it runs the fragment may be
        // detached, which is why context is checked again.
        promoImage.post {
            val imageView: ImageView? = promoImage
            if (imageView != null) {
                if (context != null) {
                    val bottomsheetSetting = BottomSheetSetting().apply {
                        showClose = false
                        context = this@PromoFragment.requireContext()
                        title = null
                        layoutRes = R.layout.ar4
                        autoDismiss = true
                        // Button actions go back to this fragment, and the holder re-enables the
                        // image when the sheet is dismissed.
                        onAction = DialogClickBinder(this@PromoFragment)
                        viewHolder = DismissReenableListener(imageView)
                    }
                    bottomsheetSetting.show()
                    // Later taps on the image reuse the same sheet instance rather than building a
                    // new one.
                    imageView.setOnClickListener(ToggleClickListener(bottomsheetSetting, imageView))
                }
            }
        }

        binding.setViewModel(clockController)
        // Observing with the view lifecycle owner stops updates when the view is destroyed, even
        // if the fragment itself remains.
        BatteryMonitor.stateSource.observe(viewLifecycleOwner, ProgressObserver(this))

        val animationHolder = TextAnimation().apply { duration = 2800L }
        LifecycleBinder.bind(viewLifecycleOwner.lifecycle, object : LifecycleCallbacks {
            override fun onStart(owner: LifecycleOwner) = Unit
            override fun onCreate(owner: LifecycleOwner) {
                animationHolder.start(binding.titleText)
            }
            override fun onResume(owner: LifecycleOwner) = Unit
            override fun onPause(owner: LifecycleOwner) = Unit
            override fun onStop(owner: LifecycleOwner) = Unit
            override fun onDestroy(owner: LifecycleOwner) {
                // The safe call skips cancelling when no animator was created.
                animationHolder.animator?.cancel()
            }
        })

        val adLoader = AdLoader.instance
        // Each byte is stored XOR-ed with the byte before it; the first one with a fixed key
        val adIdBytes = ByteArray(12)
        var index = 11
        while (index >= 1) {
            val previous = index - 1
            adIdBytes[index] = (adIdBytes[index].toInt() xor adIdBytes[previous].toInt()).toByte()
            index = previous
        }
        adIdBytes[0] = (adIdBytes[0].toInt() xor 207).toByte()
        val adId = String(adIdBytes, Charsets.UTF_8)
        val adContainer = binding.adContainer
        // The ad is tied to the fragment's lifecycle, not the view's, and load state events are
        // delivered to this fragment through the consumer.
        adLoader.loadAdWithSize(
            definitionId = adId,
            host = AdLayout.wrap(adContainer),
            lifecycleOwner = this,
            creator = SettingsViewHolder(),
            consumer = StateEventConsumer(this),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before onActivityCreated, so the title already has its text when the animation
        // starts on it.
        binding.titleText.setText(decryptBase64(byteArrayOf(), 95))
    }

    override fun releaseResources() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
