package vl.xk.zn

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import app.ads.sdk.callback.ResultConsumer
import ad.config.AdLoader
import app.ui.banner.host.ActivityHost
import app.ads.sdk.loader.core.model.LoadResult
import app.ad.filter.model.AdRequest
import app.ads.sdk.loader.core.registry.AdConfigProvider
import app.draw.config.request.WebDrawRequests
import app.draw.view.web.task.HideWebViewTask
import app.draw.view.web.task.ResizeWebViewTask
import app.platform.core.base.diagnostics.logging.LoggerFactory
import app.platform.core.base.diagnostics.logging.api.Logger
import app.platform.core.base.screen.activity.BaseScreenActivity
import app.text.codec.strings.core.EncodedStrings
import app.text.format.builder.EncodedAppender
import app.widget.view.support.util.cleanup.ViewReleaser
import com.libVigame.draw.WbWebDraw
import compat.activity.app.CompatActivity
import compat.strings.StringDecoder
import executor.arch.core.task.main.MainThreadExecutor
import net.rmkandroidrza.dwuctsalgebra.R

class Ktly : BaseScreenActivity() {
    override fun setupContent() {
    }

    class WebDrawCallback(activity: CompatActivity, webDraw: WbWebDraw) :
        WbWebDraw.oO0ooooo {
        val activity: CompatActivity?
        val webDraw: WbWebDraw
        var placementId: String? = ""
        var adContainer: ViewGroup? =
            null

        init {
            this.activity = activity
            this.webDraw = webDraw
        }

        val logger: Logger
            get() {
                val created: Logger = LoggerFactory.getLogger(EncodedStrings.decryptBase64(byteArrayOf(), 46))
                return created
            }

        /**
         * 判断该位置是否存在广告配置
         */
        override fun oooOOOO(placementId: String?): Boolean {
            logger.info(StringDecoder.decode(byteArrayOf(), 84) + placementId + "]")
            val advDetail = AdConfigProvider.getInstance().configSource()
                ?.findPlacement(placementId ?: "", 0)
            return advDetail != null
        }

        /**
         * 关闭当前页面
         */
        override fun ooOoo0oo() {
            logger.info(StringDecoder.decode(byteArrayOf(), 189))
            if (activity != null) {
                activity.finish()
            }
        }

        override fun oO0ooooo(placementId: String?) {
            logger.info(EncodedStrings.decryptBase64(byteArrayOf(), 153) + placementId + "")
            val local = placementId.orEmpty()
            val configSource = AdConfigProvider.getInstance().configSource()
            val advDetail = configSource?.findPlacement(local, 0)
            val type = advDetail?.type ?: ""
            val loader = AdLoader.getInstance()
            val callback = object : ResultConsumer<LoadResult> {
                override fun accept(result: LoadResult) {
                    val log = logger
                    // 解码内嵌的日志前缀
                    val bytes = byteArrayOf()
                    for (index in 5 downTo 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                    }
                    bytes[0] = (15 xor bytes[0].toInt()).toByte()
                    log.info(
                        String(bytes, Charsets.UTF_8) + EncodedStrings.decryptBase64(byteArrayOf(), 251) + result
                    )
                    when (result.status.ordinal) {
                        6 -> webDraw.returnAdResult(type, 0, local)
                        7 -> webDraw.returnAdResult(type, 1, local)
                        else -> {
                        }
                    }
                }
            }
            val host = activity!!
            loader.load(AdRequest(local, host), ActivityHost(host), callback)
        }

        override fun o0000oO0(adType: String?, apikeyList: Map<String, String>?) {
            val log = logger
            val builder = StringBuilder()
            EncodedAppender.appendText(byteArrayOf(), 250, builder, adType)
            log.info(
                builder.append(StringDecoder.decode(byteArrayOf(), 32))
                    .append(apikeyList?.size).append(')').toString()
            )
            if (adType.isNullOrEmpty()) {
                return
            }
            WebDrawRequests.handle(adType, apikeyList ?: emptyMap())
        }

        override fun OOOO0O0(adType: String?) {
            logger.info(EncodedStrings.decryptBase64(byteArrayOf(), 162) + adType + "]")
            val cleaner = ContainerCleaner(adContainer)
            adContainer = null
            MainThreadExecutor.getInstance().execute(cleaner)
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
                val bytes = byteArrayOf()
                for (index in bytes.size - 1 downTo 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                }
                bytes[0] = (152 xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            }
            var dialogView: WebView? = null
            if (activity != null) {
                val viewGroup: ViewGroup = activity.findViewById<FrameLayout>(R.id.ip)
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
                    if (h == 0 && w == 0) {
                        logger.warn(StringDecoder.decode(byteArrayOf(), 29))
                        MainThreadExecutor.getInstance().execute(HideWebViewTask(dialogView))
                    } else {
                        val context = dialogView.context
                        MainThreadExecutor.getInstance().execute(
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

        val webDraw = WbWebDraw(this)
        val callback = WebDrawCallback(this, webDraw)

        webDraw.openWebDraw(this, false, callback)
    }
}
