/*
 * Adapts Baidu NativeCPUManager content-ad callbacks into the app's own model and logging.
 * CpuAdCallback takes one load result and turns each IBasicCPUData into a SessionInfo that carries
 * the shared adHandle. It reports once through resultCallback as a CodedValue: code 0 with items
 * on success, or a non-zero code on error or an empty result. CpuAdStatusCallback handles status
 * events for a single SessionInfo and passes some of them to the Navigator entry for its slotId.
 * Both classes read that entry through a nullable lazyConfig value, and most events are also
 * logged through NavigatorLogHelper.
 */
package app.ad.cpu

import android.content.Context
import app.ad.filter.model.AdRequest
import app.cache.file.AppContext
import app.catalog.model.Action
import app.catalog.model.CpuResponse as CodedValue
import app.navigation.Navigator
import app.navigation.NavigatorLogHelper
import app.ui.components.SessionInfo
import app.ui.components.StringPair
import app.ui.components.ViewBundle
import app.ads.core.catalog.GalleryViewModel
import app.util.codec.decryptBase64
import app.util.text.BuilderStringDecoder
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import app.util.LazyFactory
import text.codec.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * CPU 广告相关回调
 */
object CpuAdHelper {

    init {
        decryptBase64(byteArrayOf(), 205)
    }

    /**
     * CPU 广告加载回调
     */
    class CpuAdCallback(
        private val slotId: String,
        private val adHandle: StringPair,
        private val resultCallback: Action<in CodedValue<List<SessionInfo>>>
    ) : NativeCPUManager.CPUAdListener {
        /**
         * Shared by onAdError and onAdLoaded so that only the first of them reaches
         * resultCallback. A later error after a load, or a second load, is dropped because
         * compareAndSet fails.
         */
        private val responded = AtomicBoolean(false)

        /**
         * Holds the Navigator entry for slotId. Its value may be null, and the ?. calls below then
         * skip the action.
         */
        private val lazyConfig = LazyFactory.create {
            Navigator.instance.get(slotId)
        }

        /**
         * Logs the reason and code first, then reports the failure only if no result has been
         * delivered yet.
         */
        override fun onAdError(reason: String?, code: Int) {
            NavigatorLogHelper.instance.info(
                decryptBase64(byteArrayOf(), 172),
                "${StringDecoder.decode(byteArrayOf(), 124)}$reason${StringDecoder.decode(byteArrayOf(), 59)}$code"
            )
            if (responded.compareAndSet(false, true)) {
                var error = reason;
                // A null reason is replaced by a decoded fallback message before it goes into the
                // CodedValue.
                if (error == null) {
                    error = decryptBase64(byteArrayOf(), 210)
                }
                resultCallback.accept(CodedValue(code, error))
            }
        }

        override fun onAdLoaded(ads: MutableList<IBasicCPUData>) {
            if (responded.compareAndSet(false, true)) {
                // An empty list still counts as the response. It sets responded and reports code 1
                // with no items, so no later callback can report again.
                if (ads.isEmpty()) {
                    resultCallback.accept(CodedValue(1, StringDecoder.decode(byteArrayOf(), 197)))
                    return
                }

                val items = mutableListOf<SessionInfo>()

                if (ads.isNotEmpty()) {
                    ads.forEachIndexed { _, ad ->
                        NavigatorLogHelper.instance.info(
                            StringDecoder.decode(byteArrayOf(), 24),
                            "${decryptBase64(byteArrayOf(), 12)}${ad.title}${decryptBase64(byteArrayOf(), 179)}${ad.type}"
                        )
                        val adType = ad.type

                        // 开关关闭时跳过该类型广告
                        if (adType == decryptBase64(byteArrayOf(), 134) && !Navigator.instance.enabled) {
                            // Returning from the lambda skips only this ad and moves on to the
                            // next one, so the final list can be shorter than ads.
                            return@forEachIndexed
                        }

                        // Copies SDK fields into SessionInfo under the app's own property names,
                        // so title becomes label and desc becomes url. Every item points at the
                        // same adHandle.
                        val item = SessionInfo()
                        item.label = ad.title
                        item.url = ad.desc
                        item.subtitle = ad.author
                        item.title = ad.updateTime
                        item.summary = ad.contentClickUrl
                        item.tag = decryptBase64(byteArrayOf(), 247)
                        item.enabled = ad.isNeedDownloadApp
                        item.category = ad.baiduLogoUrl
                        item.owner = ad.brandName
                        ad.hotId
                        item.description = ad.hotWord
                        val image = ad.image
                        if (image != null) {
                            decryptBase64(byteArrayOf(), 175) + image
                        }
                        ad.score
                        item.pair = adHandle
                        // Chooses a display type from the SDK type string. Two matched types get 4
                        // or 3 with image tags, a third gets 5 with no tags, and any other type
                        // gets 1 with images or 0 without. For example, an unmatched ad with empty
                        // imageUrls and two smallImageUrls gets those two URLs as tags and type 1.
                        when (adType) {
                            StringDecoder.decode(byteArrayOf(), 77) -> {
                                item.type = 4
                                // Falls back to smallImageUrls when imageUrls is null or empty;
                                // tags stay null if both are.
                                item.tags = (if (!ad.imageUrls.isNullOrEmpty()) ad.imageUrls else ad.smallImageUrls)
                            }
                            StringDecoder.decode(byteArrayOf(), 139) -> {
                                item.type = 3
                                item.tags = mutableListOf(ad.thumbUrl)
                            }
                            decryptBase64(byteArrayOf(), 36) -> {
                                item.type = 5
                            }
                            else -> {
                                val imageUrls = if (!ad.imageUrls.isNullOrEmpty()) ad.imageUrls else ad.smallImageUrls
                                val imageCount = imageUrls?.size ?: 0
                                item.tags = imageUrls
                                item.type = if (imageCount > 0) 1 else 0
                            }
                        }

                        // Type 5 items get no CpuAdViewRegistrar, so their cacheKey keeps the
                        // value SessionInfo() gave it.
                        if (item.type != 5) {
                            // Only the GalleryViewModel part of this cast is checked at runtime;
                            // the ViewBundle type argument is erased.
                            @Suppress("UNCHECKED_CAST")
                            item.cacheKey = CpuAdViewRegistrar(ad, item) as GalleryViewModel<ViewBundle>
                        }
                        items += item
                    }
                }

                NavigatorLogHelper.instance.info(
                    StringDecoder.decode(byteArrayOf(), 199),
                    "${decryptBase64(byteArrayOf(), 203)}${items.size}"
                )
                // Success is code 0 even when every ad was skipped, so items may be empty here.
                resultCallback.accept(CodedValue(0, decryptBase64(byteArrayOf(), 106), items))
            }
        }

        /**
         * On leaving the landing page, calls onAttach on the slot's entry with a new SessionInfo
         * instead of one of the loaded items.
         */
        override fun onExitLp() {
            NavigatorLogHelper.instance.info(StringDecoder.decode(byteArrayOf(), 112), StringDecoder.decode(byteArrayOf(), 86))
            lazyConfig.value?.onAttach(AppContext.context, SessionInfo())
        }

        override fun onVideoDownloadSuccess() {
            NavigatorLogHelper.instance.info(decryptBase64(byteArrayOf(), 11), StringDecoder.decode(byteArrayOf(), 81))
        }

        override fun onVideoDownloadFailed() {
            NavigatorLogHelper.instance.info(StringDecoder.decode(byteArrayOf(), 181), decryptBase64(byteArrayOf(), 33))
        }

        /**
         * Acts only when one map entry equals a decoded value, then calls onLoad if the event name
         * matches another. All other events return without logging.
         */
        override fun onLpCustomEventCallBack(data: HashMap<String, Any>, callBack: NativeCPUManager.DataPostBackListener?) {
            if (data.get(decryptBase64(byteArrayOf(), 12)) != decryptBase64(byteArrayOf(), 26)) {
                return
            }
            val eventName = data.get(decryptBase64(byteArrayOf(), 204));
            if (eventName == decryptBase64(byteArrayOf(), 142)) {
                lazyConfig.value?.onLoad(AppContext.context, AdRequest(decryptBase64(byteArrayOf(), 217)));
            }
        }

        /**
         * Builds the log text in a StringBuilder: the decoded prefix with the code, then a
         * separator and the message. A null message appends the text null.
         */
        override fun onDisLikeAdClick(code: Int, message: String?) {
            val tag = StringDecoder.decode(byteArrayOf(), 120)
            val builder = StringBuilder()
            BuilderStringDecoder.appendDecoded(byteArrayOf(), 201, builder, code)
            NavigatorLogHelper.instance.info(
                tag,
                builder.append(decryptBase64(byteArrayOf(), 196)).append(message).toString()
            )
        }
    }

    /**
     * CPU 广告状态详细回调
     */
    class CpuAdStatusCallback(
        val context: Context,
        private val slotId: String,
        private val adItem: SessionInfo
    ) : IBasicCPUData.CpuNativeStatusCB {

        /**
         * Resolved the same way as in CpuAdCallback, using this item's slotId.
         */
        private val lazyConfig = LazyFactory.create {
            Navigator.instance.get(slotId)
        }

        /**
         * For the matching event name, type 4 items start onLoad with a new AdRequest and all
         * other types call onDetach with this item. The event is logged in every case, including a
         * null name.
         */
        override fun onNotifyPerformance(eventName: String?) {
            if (eventName == StringDecoder.decode(byteArrayOf(), 69)) {
                if (adItem.type == 4) {
                    lazyConfig.value?.onLoad(context, AdRequest(StringDecoder.decode(byteArrayOf(), 179)));
                } else {
                    lazyConfig.value?.onDetach(context, adItem);
                }
            }
            NavigatorLogHelper.instance.info(decryptBase64(byteArrayOf(), 168), "${decryptBase64(byteArrayOf(), 54)}$eventName")
        }

        /**
         * This and the following notifications are logged only and trigger no other action.
         */
        override fun onPrivacyClick() {
            NavigatorLogHelper.instance.info(StringDecoder.decode(byteArrayOf(), 210), decryptBase64(byteArrayOf(), 224))
        }

        override fun onPermissionShow() {
            NavigatorLogHelper.instance.info(StringDecoder.decode(byteArrayOf(), 198), StringDecoder.decode(byteArrayOf(), 26))
        }

        override fun onAdDownloadWindowShow() {
            NavigatorLogHelper.instance.info(StringDecoder.decode(byteArrayOf(), 2), decryptBase64(byteArrayOf(), 121))
        }

        override fun onPermissionClose() {
            NavigatorLogHelper.instance.info(StringDecoder.decode(byteArrayOf(), 55), StringDecoder.decode(byteArrayOf(), 206))
        }

        override fun onPrivacyLpClose() {
            NavigatorLogHelper.instance.info(StringDecoder.decode(byteArrayOf(), 83), StringDecoder.decode(byteArrayOf(), 190))
        }

        /**
         * Logs the type and status only; status changes never reach the Navigator entry.
         */
        override fun onAdStatusChanged(type: String?, status: Int) {
            NavigatorLogHelper.instance.info(
                StringDecoder.decode(byteArrayOf(), 140),
                "${StringDecoder.decode(byteArrayOf(), 166)}$type${StringDecoder.decode(byteArrayOf(), 69)}$status"
            )
        }
    }
}
