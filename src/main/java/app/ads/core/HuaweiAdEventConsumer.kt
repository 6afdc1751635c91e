/*
 * Acts as a filter in front of the logger, and every caller shares the single instance the
 * companion creates on first read.
 */
package app.ads.core

import ad.config.model.AdResult
import app.ad.filter.model.AdRequest
import app.catalog.model.Action
import app.file.Logger
import com.vellafen.api.biz.ad.entity.ad.AdSource

/** Takes the ad events of the Huawei source: each status of its ads goes to the log. */
class HuaweiAdEventConsumer private constructor() : Action<AdResult<AdRequest>> {

    override fun accept(value: AdResult<AdRequest>) {
        if (value.value.source != AdSource.HUAWEI) return
        // One space separates the request's name, the status and the tag, in that order.
        Logger.log("${value.value.name} ${value.status} ${value.tag}")
    }

    companion object {
        @JvmStatic
        val instance: HuaweiAdEventConsumer by lazy { HuaweiAdEventConsumer() }
    }
}
