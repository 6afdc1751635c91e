/*
 * Shows a full-width ad page. It reads an ad space id from its arguments, broadcasts an entry
 * event with the flow path's params, waits one second, then loads an ad into its container. Every
 * load result is logged, and show, click, close and error statuses are forwarded to adController.
 * Close and error end the page through closeFragment, which finishes the host and may also finish
 * the tracked activities, depending on a resolved loader's readiness.
 */
package ads.plaque

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.pipe.kl.KL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ad.config.AdLoader
import app.ui.banner.host.ViewGroupHost
import ad.config.model.AdResult
import app.ad.filter.model.AdStatusListener
import app.ui.holder.LottieGuideHolder
import app.ad.view.click.setOnThrottledClickListener
import app.security.strings.cipher.codec.decryptBase64
import app.startup3.ActivityTracker
import app.bootstrap.EventBroadcaster
import app.navigation2.RouteLocator
import app.lock.help.HelpTracker
import app.main.ui.databinding.PlaqueBinding
import app.base.common.util.text.StringDecoder as AppStringDecoder
import app.base.common.ui.page.fragment.ActivityCallback
import app.base.common.ui.page.fragment.BaseAdFragment
import app.base.common.ui.page.fragment.ScreenSize
import app.base.common.ui.page.store.GuideStore

class PlaqueAdFragment : BaseAdFragment() {

    /**
     * Supplies the params sent with the entry broadcast; when null, an empty map is sent instead.
     */
    var flowPath: FlowPath? = null
    /**
     * Receives the forwarded ad statuses; when null, statuses are only logged.
     */
    var adController: AdStatusListener? = null

    /**
     * Set in onActivityCreated and passed on to finishActivities in closeFragment; a missing or
     * non-Boolean stored value leaves it false.
     */
    var skipEnabled = false

    companion object {
        /**
         * Prepended to every log line this fragment writes.
         */
        val logPrefix: String
        /**
         * Bundle key under which the caller stores the ad space id.
         */
        val argKey: String

        // Both strings are stored XOR-chained and decoded at class load
        init {
            val prefixBytes = ByteArray(1)
            // Walking downward matters: byte i is combined with byte i-1 before byte i-1 itself is
            // changed; index 0 is then unmasked with its own fixed key.
            for (i in prefixBytes.size - 1 downTo 1) {
                prefixBytes[i] = (prefixBytes[i].toInt() xor prefixBytes[i - 1].toInt()).toByte()
            }
            prefixBytes[0] = (245 xor prefixBytes[0].toInt()).toByte()
            logPrefix = String(prefixBytes, Charsets.UTF_8)

            val keyBytes = ByteArray(1)
            for (i in keyBytes.size - 1 downTo 1) {
                keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
            }
            keyBytes[0] = (116 xor keyBytes[0].toInt()).toByte()
            argKey = String(keyBytes, Charsets.UTF_8)
        }
    }

    /**
     * Inflated without attaching to the container, so the fragment machinery adds the root view
     * itself.
     */
    override fun inflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding =
        PlaqueBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Without arguments or this key, the page closes at once and no event, layout change or ad
        // load happens.
        val adSpace = arguments?.getString(argKey) ?: return closeFragment()

        skipEnabled = (GuideStore.instance.get(decryptBase64(byteArrayOf(), 73)) as? Boolean) ?: false

        val eventBytes = ByteArray(25)
        // Same downward un-chaining as in the companion, over 25 bytes, producing the event name.
        for (i in 24 downTo 1) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        eventBytes[0] = (10 xor eventBytes[0].toInt()).toByte()
        EventBroadcaster.broadcast(String(eventBytes, Charsets.UTF_8), flowPath?.param ?: emptyMap())

        (binding as PlaqueBinding).root.layoutParams?.let { params ->
            params.width = ScreenSize.screenWidth()
            // -1 is MATCH_PARENT; the width is forced to the screen width. If the root has no
            // layout params yet, this resize is skipped.
            params.height = -1
            (binding as PlaqueBinding).root.layoutParams = params
            (binding as PlaqueBinding).root.requestLayout()
        }

        fragmentScope.launch(Dispatchers.Main) {
            // The ad load starts one second after setup, on the main dispatcher.
            delay(1000)
            // The ad is placed in adContainer, tied to the view lifecycle, and the callback runs
            // for each status update.
            AdLoader.instance.loadAdWithSize(
                adSpace,
                ViewGroupHost((binding as PlaqueBinding).adContainer),
                viewLifecycleOwner,
                LottieGuideHolder()
            ) { result: AdResult<*> ->
                val tracker = HelpTracker.getTracker()
                val detailBytes = byteArrayOf()
                AppStringDecoder.decode(detailBytes, 240)
                // Logged before dispatch, so unmatched statuses are still recorded.
                tracker.log("$logPrefix ${String(detailBytes, Charsets.UTF_8)}$result")

                // Status values are matched by their ordinal
                when (result.status.ordinal) {
                    // Because matching is by position, reordering the status enum's constants
                    // changes which branch runs; 3 reports a show and keeps the page open.
                    3 -> {
                        val logger = HelpTracker.getTracker()
                        val messageBytes = byteArrayOf()
                        AppStringDecoder.decode(messageBytes, 186)
                        logger.log("$logPrefix ${String(messageBytes, Charsets.UTF_8)} ")
                        adController?.onShow()
                    }
                    // A click is forwarded, but the page stays open.
                    4 -> {
                        val logger = HelpTracker.getTracker()
                        val messageBytes = byteArrayOf()
                        AppStringDecoder.decode(messageBytes, 130)
                        logger.log("$logPrefix ${String(messageBytes, Charsets.UTF_8)} ")
                        adController?.onClick()
                    }
                    // The listener hears onClose before the page finishes.
                    6 -> {
                        val logger = HelpTracker.getTracker()
                        val messageBytes = byteArrayOf()
                        AppStringDecoder.decode(messageBytes, 125)
                        logger.log("$logPrefix ${String(messageBytes, Charsets.UTF_8)} ")
                        adController?.onClose()
                        closeFragment()
                    }
                    7 -> {
                        val logger = HelpTracker.getTracker()
                        // The error line carries an extra segment between the prefix and the
                        // message.
                        val head = logPrefix + decryptBase64(byteArrayOf(), 52)
                        val messageBytes = byteArrayOf()
                        AppStringDecoder.decode(messageBytes, 203)
                        logger.log("$head${String(messageBytes, Charsets.UTF_8)} ")
                        adController?.onError()
                        closeFragment()
                    }
                    else -> {}
                }
            }
        }

        (binding as PlaqueBinding).closeIcon.setOnThrottledClickListener(CloseClickListener(this))
    }

    /**
     * A host that is not an ActivityCallback is finished directly; with no activity attached,
     * nothing is finished here.
     */
    fun closeFragment() {
        (activity as? ActivityCallback)?.notifyFinish() ?: activity?.finish()

        val loader = RouteLocator.resolve<Any>(decryptBase64(byteArrayOf(), 144)) as KL?
        if (loader?.isReady() != false) {
            ActivityTracker.instance.finishActivities(skipEnabled)
        }
    }

    override fun onPageReady() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
