/*
 * Rx map step that opens a video from a tab config, using the request's route source and the tab's
 * ids.
 */
package app.feed.route

import app.ui.tab.TabInfo
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import common.text.StringCipher
import io.reactivex.rxjava3.functions.Function
import ad.config2.TabConfig

// 打开快手视频
class VideoMapper(val request: RouteRequest, val video: KuaiShouVideo) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        // A non-TabInfo value throws ClassCastException outside the try.
        val info = value as TabConfig.TabInfo
        try {
            return video.openVideo(request.routeSource, TabInfo(info.sdkAppid, info.sdkCode, info.promoteId))
        } catch (e: Throwable) {
            // Any failure from openVideo is rethrown wrapped, with the original kept as cause.
            throw RuntimeException(StringCipher.decode(byteArrayOf(), 190), e)
        }
    }
}
