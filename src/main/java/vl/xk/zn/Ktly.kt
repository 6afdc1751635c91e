/*
 * Hosts a WbWebDraw page in an activity and answers the page's callbacks through WebDrawCallback,
 * which holds both the activity and the web draw. The callback checks placements against AdConfig
 * and asks AdLoader to resolve ad requests, reporting each outcome back through returnAdResult. It
 * also forwards key maps to EventBroadcaster and hides or resizes the first WebView under R.id.ip.
 * View changes are posted to the main-thread executor. ContainerCleaner is the Runnable that
 * empties a detached ad container.
 */
package vl.xk.zn

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import app.catalog.model.Action
import ad.config.AdLoader
import app.ui.banner.host.ActivityHost
import ad.config.model.AdResult
import app.ad.filter.model.AdRequest
import ad.config.AdConfig
import app.bootstrap.EventBroadcaster
import app.h5.web.ClearViewsTask as HideWebViewTask
import app.h5.web.AdLayoutTask as ResizeWebViewTask
import app.file.Logger as LoggerFactory
import app.file.Logger.LogSinkProvider as Logger
import common.base.ui.page.activity.core.ActivityCallback as BaseScreenActivity
import app.text.codec.strings.core.EncodedStrings
import app.text.format.builder.EncodedAppender
import app.widget.view.support.util.cleanup.ViewReleaser
import com.libVigame.draw.WbWebDraw
import androidx.appcompat.app.AppCompatActivity
import compat.strings.StringDecoder
import androidx.arch.core.executor.ArchTaskExecutor
import net.rmkandroidrza.dwuctsalgebra.R

class Ktly : BaseScreenActivity() {
    /**
     * Left empty; the content comes from the web draw opened in onCreate.
     */
    override fun setupContent() {
    }

    /**
     * Receives the web draw's calls for this activity and turns them into config lookups, ad
     * loads, event dispatch and view updates.
     */
    class WebDrawCallback(activity: AppCompatActivity, webDraw: WbWebDraw) :
        WbWebDraw.oO0ooooo {
        val activity: AppCompatActivity?
        val webDraw: WbWebDraw
        /**
         * Overwritten by the resize callback with the reported type, or a built-in default when
         * the type is null or empty.
         */
        var placementId: String? = ""
        /**
         * Only read and cleared by the close-ad callback, which hands the old value to
         * ContainerCleaner.
         */
        var adContainer: ViewGroup? =
            null

        init {
            this.activity = activity
            this.webDraw = webDraw
        }

        /**
         * Builds a fresh tagged logger on every access instead of caching one.
         */
        val logger: Logger
            get() {
                val created: Logger = LoggerFactory.tag(EncodedStrings.decryptBase64(byteArrayOf(), 46))
                return created
            }

        /**
         * 判断该位置是否存在广告配置
         */
        override fun oooOOOO(placementId: String?): Boolean {
            logger.info(StringDecoder.decode(byteArrayOf(), 84) + placementId + "]")
            // A null placement is looked up as an empty id, so the result is true only when
            // AdConfig holds an entry for it.
            val advDetail = AdConfig.instance.findAd(placementId ?: "")
            return advDetail != null
        }

        /**
         * 关闭当前页面
         */
        override fun ooOoo0oo() {
            logger.info(StringDecoder.decode(byteArrayOf(), 189))
            // The activity is nullable, so finishing is skipped when it is absent.
            if (activity != null) {
                activity.finish()
            }
        }

        override fun oO0ooooo(placementId: String?) {
            logger.info(EncodedStrings.decryptBase64(byteArrayOf(), 153) + placementId + "")
            val local = placementId.orEmpty()
            val advDetail = AdConfig.instance.findAd(local)
            // A missing config still lets the request go ahead, and the reported type is then an
            // empty string.
            val type = advDetail?.type ?: ""
            val loader = AdLoader.instance
            val callback = object : Action<AdResult<AdRequest>> {
                override fun accept(result: AdResult<AdRequest>) {
                    val log = logger
                    // 解码内嵌的日志前缀
                    val bytes = ByteArray(6)
                    for (index in 5 downTo 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                    }
                    bytes[0] = (15 xor bytes[0].toInt()).toByte()
                    log.info(
                        String(bytes, Charsets.UTF_8) + EncodedStrings.decryptBase64(byteArrayOf(), 251) + result
                    )
                    // Only status ordinals 6 and 7 are reported back, as codes 0 and 1 for the
                    // same type and placement. Every other status is logged and dropped.
                    when (result.status.ordinal) {
                        6 -> webDraw.returnAdResult(type, 0, local)
                        7 -> webDraw.returnAdResult(type, 1, local)
                        else -> {
                        }
                    }
                }
            }
            // Unlike the other callbacks, this one needs a non-null activity, because the !!
            // throws when it is null.
            val host = activity!!
            loader.resolve(AdRequest(local, host), ActivityHost(host), callback)
        }

        override fun o0000oO0(adType: String?, apikeyList: Map<String, String>?) {
            val log = logger
            val builder = StringBuilder()
            EncodedAppender.appendText(byteArrayOf(), 250, builder, adType)
            log.info(
                builder.append(StringDecoder.decode(byteArrayOf(), 32))
                    .append(apikeyList?.size).append(')').toString()
            )
            // Logging happens before this check, so a null or empty type is still logged but never
            // dispatched.
            if (adType.isNullOrEmpty()) {
                return
            }
            // A null key map is sent as an empty map, so listeners always receive a non-null map.
            EventBroadcaster.dispatchToAll(adType, apikeyList ?: emptyMap())
        }

        override fun OOOO0O0(adType: String?) {
            logger.info(EncodedStrings.decryptBase64(byteArrayOf(), 162) + adType + "]")
            // The current container is captured before the field is cleared, so the cleanup on the
            // main thread acts on the old views. A container stored after this call is left alone.
            val cleaner = ContainerCleaner(adContainer)
            adContainer = null
            ArchTaskExecutor.getMainThreadExecutor().execute(cleaner)
        }

        override fun oo00OooO(adType: String?, w: Int, h: Int, dpi: Int, orientation: Int) {
            val log = logger
            val builder = StringBuilder()
            EncodedAppender.appendText(byteArrayOf(), 41, builder, adType)
            EncodedAppender.appendNumber(byteArrayOf(), 251, builder, w)
            EncodedAppender.appendNumber(byteArrayOf(), 174, builder, h)
            EncodedAppender.appendInteger(byteArrayOf(), 141, builder, dpi)
            log.info(
                builder.append(EncodedStrings.decryptBase64(byteArrayOf(), 70)).append(orientation).append(')')
                    .toString()
            )
            placementId = if (!adType.isNullOrEmpty()) adType else {
                // 解码内嵌的默认类型
                val bytes = ByteArray(1)
                for (index in bytes.size - 1 downTo 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                }
                bytes[0] = (152 xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            }
            var dialogView: WebView? = null
            if (activity != null) {
                // The result goes into a non-null ViewGroup, so the layout must contain R.id.ip or
                // this line throws.
                val viewGroup: ViewGroup = activity.findViewById<FrameLayout>(R.id.ip)
                // With no children max is -1 and the scan is skipped. With three children and a
                // WebView at index 1, the loop stops at index 1.
                val max = viewGroup.childCount - 1
                if (0 <= max) {
                    var index = 0
                    while (true) {
                        val childView: View = viewGroup.getChildAt(index)
                        if (childView is WebView) {
                            dialogView = childView
                            break
                        }
                        if (index == max) {
                            break
                        }
                        index++
                    }
                }
                if (dialogView != null) {
                    // The view is hidden only when both sizes are zero. For example, w=0 and h=300
                    // still goes to a resize.
                    if (h == 0 && w == 0) {
                        logger.warn(StringDecoder.decode(byteArrayOf(), 29))
                        ArchTaskExecutor.getMainThreadExecutor().execute(HideWebViewTask(dialogView))
                    } else {
                        val context = dialogView.context
                        // The resize task takes height before width, which is the reverse of this
                        // method's parameter order.
                        ArchTaskExecutor.getMainThreadExecutor().execute(
                            ResizeWebViewTask(
                                this,
                                context,
                                dialogView,
                                h,
                                w
                            )
                        )
                    }
                }
            }
        }
    }

    class ContainerCleaner(container: ViewGroup?) :
        Runnable {
        val container: ViewGroup? = container
        override fun run() {
            // Releasing runs before removeAllViews while the children are still attached. A null
            // container makes this a no-op.
            run {
                container?.run {
                    ViewReleaser.release(this)
                    removeAllViews()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The web draw and the callback are bound to this activity before the page is opened, so
        // the callbacks can reach both.
        val webDraw = WbWebDraw(this)
        val callback = WebDrawCallback(this, webDraw)

        webDraw.openWebDraw(this, false, callback)
    }
}
